package app.db.convert;

import com.obleza.db.entity.PlayInfoResponse;

import java.util.ArrayList;

/**
 * Has no members. Its only content is the type argument ArrayList<PlayInfoResponse>.
 */
public final class PlayInfoListType extends n.f.d.a0.a<ArrayList<PlayInfoResponse>> {
}
