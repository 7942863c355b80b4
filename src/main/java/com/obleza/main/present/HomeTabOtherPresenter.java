/*
 * Presenter that only records the tab index passed to its constructor.
 */
package com.obleza.main.present;

public final class HomeTabOtherPresenter extends BasePresenter {
    public final int tabIndex;

    public HomeTabOtherPresenter(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
