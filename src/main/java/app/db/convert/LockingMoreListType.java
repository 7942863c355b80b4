package app.db.convert;

import com.obleza.db.entity.DebLockingMoreEntity;

import java.util.List;

/**
 * Has no members. Its only content is the List type argument.
 */
public final class LockingMoreListType extends n.f.d.a0.a<List<? extends DebLockingMoreEntity>> {
}
