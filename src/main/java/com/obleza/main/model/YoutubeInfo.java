/*
 * An empty class with no fields or methods.
 */
package com.obleza.main.model;

public class YoutubeInfo {
}
