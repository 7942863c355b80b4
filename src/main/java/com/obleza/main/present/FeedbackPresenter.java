/*
 * Presenter with no members of its own; all behaviour comes from BasePresenter.
 */
package com.obleza.main.present;

public final class FeedbackPresenter extends BasePresenter {
}
