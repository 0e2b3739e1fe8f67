/*
 * Sealed base, so a when over PromptAction can be exhaustive.
 */
package com.qualeren.ai.module.aiart.viewmodel

sealed class PromptAction
