package app.db.convert;

import com.obleza.db.entity.AdInfo;

import java.util.ArrayList;

/**
 * Has no members. Its only content is the type argument ArrayList<AdInfo>.
 */
public final class AdInfoListType extends n.f.d.a0.a<ArrayList<AdInfo>> {
}
