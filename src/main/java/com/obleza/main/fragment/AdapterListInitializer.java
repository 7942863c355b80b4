/*
 * Supplies a fresh, empty ArrayList of CommonModel each time invoke runs, through one shared
 * INSTANCE, so a Kotlin lazy can create a list on first use.
 */
package com.obleza.main.fragment;

import com.obleza.db.entity.CommonModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterListInitializer extends Lambda<ArrayList<CommonModel>> implements Function0<ArrayList<CommonModel>> {
   public static final AdapterListInitializer INSTANCE;

   @Override
   public ArrayList<CommonModel> invoke() {
      return new ArrayList<>();
   }

   static {
      INSTANCE = new AdapterListInitializer();
   }

   public AdapterListInitializer() {
      super(0);
   }
}
