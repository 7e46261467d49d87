/*
 * Lists project employees, each with an avatar, full name and a switch showing whether they hold
 * the task permission. The adapter keeps the list, context, token and callback and passes them to
 * ViewHolder.bind for each row. bind loads the avatar through Glide with the token as an
 * Authorization header, or clears the view and shows a placeholder when there is no avatar. The
 * switch is set from the item's permission flag, and tapping it hands the item to the callback;
 * the adapter itself never changes the item.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee

class ManageAccessRecyclerViewAdapter(private var createItemList: List<ManageEmployee>,
                                      context: Context,
                                      token: String,
                                      private var clickListener: (ManageEmployee) -> Unit)
    : RecyclerView.Adapter<ManageAccessRecyclerViewAdapter.ViewHolder>() {

    /**
     * Kept so each bind can start Glide requests and send the token without the holder reaching
     * the adapter.
     */
    private val mContext = context
    private val mToken = token

    // This function will inflate the view holder layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.rv_item_manage_access, parent, false))
    }

    //Based on the position value we can fetch data directly inside this method
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(createItemList[position], mContext, mToken, clickListener)
    }

    //This method returns the size of the item to allow RecyclerView to position the items properly
    override fun getItemCount(): Int {
        return createItemList.size
    }

    //Here we defined the view components of POJO which we want to present with
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable until the init block below fills them from the inflated layout.
         */
        private var image: CircleImageView? = null
        private var name: TextView? = null
        private var accessSwitch: Switch? = null

        init {
            image = itemView.findViewById(R.id.icon_image_view)
            name = itemView.findViewById(R.id.name_text_view)
            accessSwitch = itemView.findViewById(R.id.manage_access)
        }

        fun bind(item: ManageEmployee, mContext: Context, token: String, clickListener: (ManageEmployee) -> Unit) {
            //Here we set the data inside view components
            if (item.avatar != null) {

                val options1 = RequestOptions().centerCrop()

                val imageUrl = item.avatar.toString()

                // The token is used unchanged as the Authorization header so protected avatar URLs
                // can load.
                val glideUrl = GlideUrl(imageUrl,
                        LazyHeaders.Builder()
                                .addHeader("Authorization", token)
                                .build())

                Glide
                        .with(mContext)
                        .load(glideUrl)
                        .apply(options1)
                        .into(this.image!!)

            } else {
                // Cancels any load still pending from the item this recycled holder showed before,
                // so it cannot replace the placeholder.
                this.image?.let { Glide.with(mContext).clear(it) }
                this.image?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }

            // The !! throws if the layout lacks the name view.
            this.name!!.text = item.firstName + " " + item.lastName
            // Both a null and a false tasksPerm leave the switch off.
            this.accessSwitch!!.isChecked = item.tasksPerm == true
            // A click listener, not a checked-change listener, is used, so setting isChecked just
            // above never fires the callback; only a user tap does, after the switch has already
            // flipped on screen.
            this.accessSwitch!!.setOnClickListener {
                clickListener(item)
            }
        }
    }
}
