/*
 * Carries no fields; its type alone marks a download path event.
 */
package com.obleza.main.model;

public final class DownloadPathEvent {
}
