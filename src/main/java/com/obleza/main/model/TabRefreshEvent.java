/*
 * Carries no fields; its type alone marks a tab refresh event.
 */
package com.obleza.main.model;

public final class TabRefreshEvent {
}
