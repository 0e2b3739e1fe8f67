package com.telsavio.telsavio.server;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.List;

/** The house ads kept on the device from the last answer of the house-ad server. */
public class railing_2 {
    /**
     * Null when the answer had no such field, because Gson leaves it unset.
     */
    public List<TelsaVioPushBean> benzoate;
}
