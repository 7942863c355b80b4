package app.db.convert;

import com.obleza.db.entity.HomeAdapterItem;

import java.util.List;
import java.util.Map;

/**
 * Has no members. Its only content is the map type argument.
 */
public final class HomeItemMapType extends n.f.d.a0.a<Map<Integer, ? extends List<? extends HomeAdapterItem>>> {
}
