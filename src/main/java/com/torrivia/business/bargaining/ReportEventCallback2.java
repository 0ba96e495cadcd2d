package com.torrivia.business.bargaining;

/**
 * Answer to an event report of CarListActivity: nothing to show.
 */
class ReportEventCallback2 extends ReportEventCallback {
    ReportEventCallback2(CarListActivity act) {
        super(act);
    }
}
