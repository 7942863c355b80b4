/*
 * Gson TypeToken capturing a List of DebLockingMoreEntity for deserializing JSON lists.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.DebLockingMoreEntity;

import java.util.List;

public final class LockingMoreListType extends TypeToken<List<? extends DebLockingMoreEntity>> {
}
