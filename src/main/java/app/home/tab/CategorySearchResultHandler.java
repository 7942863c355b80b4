/*
 * Passes a CategorySearchResultModel to the wrapped ResultCallback's onSuccess only when it has an
 * album and that album has results; otherwise the model goes to TextHelper.reportNullPointer.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import app.text.TextHelper;
import com.obleza.main.model.CategorySearchResultModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategorySearchResultHandler extends Lambda implements Function1 {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        CategorySearchResultModel categorySearchResultModel = (CategorySearchResultModel) obj;
        CategorySearchResultModel.AlbumResponse album = categorySearchResultModel.album;
        // Only null is tested here: a missing album and an album whose results are null both take
        // the failure branch, but any non-null results value passes, whatever it holds.
        if ((album != null ? album.results : null) == null) {
            TextHelper.reportNullPointer(this.this$0);
        } else {
            this.this$0.onSuccess(categorySearchResultModel);
        }
        return Unit.INSTANCE;
    }

    public CategorySearchResultHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
