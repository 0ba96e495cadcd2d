package com.torrivia.business.bargaining;

/**
 * Answer to an event report of CarSearchActivity: nothing to show.
 */
class SearchExposureReportCallback extends ReportEventCallback {
    SearchExposureReportCallback(CarSearchActivity act) {
        super(act);
    }
}
