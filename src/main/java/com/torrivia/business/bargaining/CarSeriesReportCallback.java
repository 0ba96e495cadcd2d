package com.torrivia.business.bargaining;

/**
 * Answer to an event report of CarListActivity: nothing to show.
 */
class CarSeriesReportCallback extends ReportEventCallback {
    CarSeriesReportCallback(CarListActivity act) {
        super(act);
    }
}
