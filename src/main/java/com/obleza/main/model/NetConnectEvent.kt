/*
 * Carries one mutable Boolean, isConnected, with data-class equality and copy.
 */
package com.obleza.main.model

data class NetConnectEvent(var isConnected: Boolean)
