/*
 * Three display strings, title, subtitle and button, each null until set.
 */
package com.obleza.db.entity;

public class UnlockInfo {
   
   public String title;
   public String subtitle;
   public String button;
   
}
