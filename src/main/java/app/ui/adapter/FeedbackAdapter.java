/*
 * Lists feedback messages. A message with role id 1 uses the item_feedback_me layout, any other
 * role id uses item_feedback_sys, and an empty list shows a single item_feedback_empty row.
 * getItemCount and getItemViewType handle the empty case the same way, with one row of type 3,
 * which onCreateViewHolder maps to the empty holder and onBindViewHolder leaves alone. Both
 * message kinds show their text and a time built from actionDate in seconds: the date, a label for
 * the half of the day, then a 12-hour clock time.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.main.model.FeedbackInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.video.main.R;
import app.main.databinding.EmptyBinding;
import app.main.databinding.MessageBindingBase;
import app.main.databinding.TitleIconBinding;

public final class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    public Context context;
    public List<FeedbackInfo> feedbacks;

    public FeedbackAdapter(Context context, List<FeedbackInfo> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "feedbackInfos");
        this.context = context;
        this.feedbacks = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String sysTime;
        String timePart;
        String datePart;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only the two message holders are bound, so the empty row never indexes the empty list.
        if (viewHolder instanceof FeedbackMeHolder) {
            FeedbackInfo feedbackInfo = (FeedbackInfo) this.feedbacks.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackInfo, "feedbackInfo");
            TextView textView = ((FeedbackMeHolder) viewHolder).binding.nameTv;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.userContentTv");
            textView.setText(feedbackInfo.getMsg());
            // A null actionDate clears the time view's text.
            Number actionDate = feedbackInfo.getActionDate();
            if (actionDate != null) {
                long longValue = actionDate.longValue();
                TextView textView2 = ((FeedbackMeHolder) viewHolder).binding.subtitleTv;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.userTimeTv");
                // actionDate is in seconds; multiplying by 1000 gives the milliseconds that Date
                // and Calendar expect.
                long millis = 1000 * longValue;
                // hh is the 12-hour clock, so the digits alone do not tell morning from afternoon;
                // the label picked below supplies that.
                String format = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.getDefault()).format(new Date(millis));
                Calendar instance = Calendar.getInstance();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "instance");
                instance.setTimeInMillis(millis);
                String period = "\u4e0b\u5348";
                // 11 is Calendar.HOUR_OF_DAY (0 to 23); hours 0 through 11 replace the default
                // label, and 12 through 23 keep it.
                if (instance.get(11) < 12) {
                    period = "\u4e0a\u5348";
                }
                // Stays empty when the formatted string is empty or shorter than 10 characters.
                String meTime = "";
                // puts the morning/afternoon label between the date and the clock time
                if (!(TextUtils.isEmpty(format) || format.length() < 10)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "timeFormat");
                    // The pattern's first 11 characters are the date plus its trailing space, and
                    // the rest is hh:mm; at 15:15 the result is the date, a space, the label for
                    // 12 or later, then 03:15.
                    datePart = format.substring(0, 11);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(datePart, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    timePart = format.substring(11);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timePart, "(this as java.lang.String).substring(startIndex)");
                    meTime = datePart + period + timePart;
                }
                textView2.setText(meTime);
            } else {
                ((FeedbackMeHolder) viewHolder).binding.subtitleTv.setText("");
            }
        } else if (viewHolder instanceof FeedbackSysHolder) {
            // Same steps as the branch above, written to the system layout's content and time
            // views.
            FeedbackInfo feedbackInfo2 = (FeedbackInfo) this.feedbacks.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackInfo2, "feedbackInfo");
            TextView textView3 = ((FeedbackSysHolder) viewHolder).binding.contentText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.userContentTv");
            textView3.setText(feedbackInfo2.getMsg());
            Number actionDate2 = feedbackInfo2.getActionDate();
            if (actionDate2 != null) {
                long longValue2 = actionDate2.longValue();
                TextView textView4 = ((FeedbackSysHolder) viewHolder).binding.timeText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "binding.sysTimeTv");
                long millis2 = 1000 * longValue2;
                String format2 = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.getDefault()).format(new Date(millis2));
                Calendar instance2 = Calendar.getInstance();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance2, "instance");
                instance2.setTimeInMillis(millis2);
                String period2 = "\u4e0b\u5348";
                if (instance2.get(11) < 12) {
                    period2 = "\u4e0a\u5348";
                }
                if (TextUtils.isEmpty(format2) || format2.length() < 10) {
                    sysTime = "";
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "timeFormat");
                    String substring = format2.substring(0, 11);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    String substring2 = format2.substring(11);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
                    sysTime = substring + period2 + substring2;
                }
                textView4.setText(sysTime);
            } else {
                ((FeedbackSysHolder) viewHolder).binding.timeText.setText("");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Type 1 maps to the me layout, 2 to the system layout, and any other value, including the
        // 3 used for an empty list, to the empty layout.
        if (i == 1) {
            TitleIconBinding titleIconBinding = (TitleIconBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_feedback_me, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleIconBinding, "inflate");
            return new FeedbackMeHolder(titleIconBinding);
        } else if (i != 2) {
            EmptyBinding emptyBinding = (EmptyBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_feedback_empty, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyBinding, "inflate");
            return new FeedbackEmptyHolder(emptyBinding);
        } else {
            MessageBindingBase messageBindingBase = (MessageBindingBase) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_feedback_sys, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messageBindingBase, "inflate");
            return new FeedbackSysHolder(messageBindingBase);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the empty view appears.
        if (this.feedbacks.isEmpty()) {
            return 1;
        }
        return this.feedbacks.size();
    }

    @Override
    public int getItemViewType(int i) {
        if (this.feedbacks.isEmpty()) {
            return 3;
        }
        // Only role id 1 picks the me layout; every other id, not just 2, picks the system layout.
        if (this.feedbacks.get(i).getRoleId() != 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Holds the empty row; the binding is not kept because nothing is bound into it.
     */
    public final class FeedbackEmptyHolder extends RecyclerView.ViewHolder {
        public FeedbackEmptyHolder(EmptyBinding emptyBinding) {
            super(emptyBinding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyBinding, "binding");
        }
    }

    public final class FeedbackMeHolder extends RecyclerView.ViewHolder {
        public TitleIconBinding binding;

        public FeedbackMeHolder(TitleIconBinding titleIconBinding) {
            super(titleIconBinding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleIconBinding, "binding");
            this.binding = titleIconBinding;
        }
    }

    public final class FeedbackSysHolder extends RecyclerView.ViewHolder {
        public MessageBindingBase binding;

        public FeedbackSysHolder(MessageBindingBase messageBindingBase) {
            super(messageBindingBase.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageBindingBase, "binding");
            this.binding = messageBindingBase;
        }
    }
}
