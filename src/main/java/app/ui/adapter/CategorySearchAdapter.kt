/*
 * Renders each CategorySearchTagModel as a row holding a RadioGroup, filled with one RadioButton
 * per tag in the model's data list. onBindViewHolder rebuilds the group from scratch on every
 * bind, checks the button whose index equals the model's checkedPos, and only then attaches a
 * CategoryTagCheckListener built from the tag list, the model and the current listener. The
 * listener field is read at bind time, so it must be set before rows are bound for taps to reach
 * it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.callback.CategorySelectCallback
import app.main.ui.LayoutRes
import app.main.ui.ViewIds
import com.obleza.common.base.BaseApplication
import com.obleza.main.model.CategorySearchTagModel
import java.util.ArrayList

class CategorySearchAdapter(val categories: ArrayList<CategorySearchTagModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Captured once per bind and handed to that row's check listener, so changing it later affects
     * only rows bound afterwards.
     */
    var listener: CategorySelectCallback? = null

    override fun getItemCount(): Int {
        return this.categories.size
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(viewGroup.context).inflate(LayoutRes.item_category_search_key, viewGroup, false)
        return CategoryViewHolder(inflate)
    }

   override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CategoryViewHolder
        val category = categories[position]
        val categorySelectCallback = this.listener
        val categoryTag = category.data
        // The check listener is detached before the clear and rebuild, so clearCheck and the
        // preset checked button do not fire callbacks carrying the recycled row's previous model.
        holder.radioGroup.setOnCheckedChangeListener(null)
        holder.radioGroup.clearCheck()
        holder.radioGroup.removeAllViews()
        if (null != categoryTag) {
            for (index in categoryTag.withIndex()) {
                val button = LayoutInflater.from(holder.radioGroup.context).inflate(LayoutRes.item_category_key_text, null) as RadioButton
                button.text = index.value.name
                // Button ids are the tag indexes 0..n-1, which lets checkedPos be compared
                // directly and makes the checked id seen by the group listener equal to the tag
                // index; these ids are unique only within this group.
                button.id = index.index

                if (index.index == category.checkedPos) {
                    button.isChecked = true
                }
                val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                // Converts dp to pixels with rounding: at density 2.0, 3dp gives (6 + 0.5).toInt()
                // = 6px of right margin, and the 16dp left margin applied only to the first button
                // gives 32px.
                params.rightMargin = (3 * BaseApplication.getAppContext().getResources().displayMetrics.density + 0.5f).toInt()
                if (index.index == 0) {
                    params.leftMargin = (16 * BaseApplication.getAppContext().getResources().displayMetrics.density + 0.5f).toInt()
                }
                holder.radioGroup.addView(button, params)
            }

            // When data is null the group stays empty and keeps no check listener.
            holder.radioGroup.setOnCheckedChangeListener(CategoryTagCheckListener(categoryTag, category, categorySelectCallback))
        }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioGroup: RadioGroup

        init {
            this.radioGroup = itemView.findViewById<View>(ViewIds.rg_category_key) as RadioGroup
        }
    }

}
