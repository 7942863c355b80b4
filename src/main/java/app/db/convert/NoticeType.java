/*
 * Gson TypeToken for a single Notice object rather than a list.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.Notice;

public final class NoticeType extends TypeToken<Notice> {
}
