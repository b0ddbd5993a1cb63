/*
 * Declares one callback that receives an item and two view-state values.
 */
package app.rx.callback;

import d8.i_2;

public interface ResultCallback {
    void onResult(i_2 lastItem, e8.b_2 topViewState, e8.b_2 bottomViewState);
}
