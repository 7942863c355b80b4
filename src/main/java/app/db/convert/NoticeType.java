package app.db.convert;

import com.obleza.db.entity.Notice;

/**
 * Has no members. Its only content is the type argument Notice.
 */
public final class NoticeType extends n.f.d.a0.a<Notice> {
}
