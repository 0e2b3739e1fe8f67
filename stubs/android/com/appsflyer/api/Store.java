/*
 * Stand-in for AppsFlyer's purchase connector (com.appsflyer:purchase-connector is not served by
 * Maven Central here): it validates nothing and sends nothing, with only the members this app calls.
 */
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
