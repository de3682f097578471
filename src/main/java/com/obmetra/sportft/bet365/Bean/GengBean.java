/*
 * Holds the parsed update-check answer. In MainActivityTest, result and ishtml both true open
 * htmlurl: in the browser when iswaibu is true, in the app otherwise. The other tested answers
 * open the menu.
 */
package com.obmetra.sportft.bet365.Bean;

/**
 * Answer of the update check: {"result":true,"data":{"ishtml":true,"iswaibu":false,"htmlurl":"..."}}.
 */
public class GengBean {
    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean ishtml;
        private boolean iswaibu;
        private String htmlurl;

        public boolean isIshtml() {
            return ishtml;
        }

        public boolean isIswaibu() {
            return iswaibu;
        }

        public String getHtmlurl() {
            return htmlurl;
        }
    }
}
