package com.torrivia.business.bargaining;

/**
 * Answer to an event report of CarSearchActivity: nothing to show.
 */
class SearchClickReportCallback extends ReportEventCallback {
    SearchClickReportCallback(CarSearchActivity act) {
        super(act);
    }
}
