/*
 * A RecyclerView adapter that lists installed applications as rows, each showing the app's icon
 * and label, and forwards a row tap to a listener. onCreateViewHolder inflates the row layout.
 * Each holder looks up its image and text views once and registers itself as the row's click
 * handler. onBindViewHolder hands the holder its item, and a click passes that stored item to
 * whatever listener is set at that moment.
 */
package app.share2

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds
import app.core.ResIds

class ShareAppAdapter(
    private val items: List<ApplicationInfo>,
    private var mListener: OnShareItemClickListener?
) :
    RecyclerView.Adapter<ShareAppAdapter.AppViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Holders read mListener through the outer instance when clicked, so swapping it here also
     * affects rows already on screen.
     */
    fun setListener(listener: OnShareItemClickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.setData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        LayoutInflater.from(parent.context).apply {
            return AppViewHolder(inflate(LayoutIds.share_intent_row, parent, false))
        }
    }

    interface OnShareItemClickListener {
        fun onItemClick(item: ApplicationInfo?)
    }

    inner class AppViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Stays null until setData runs, so a click before binding passes null to the listener.
         */
        var mItem: ApplicationInfo? = null

        /**
         * The !! throws at holder creation if the row layout lacks these view ids.
         */
        var imageView: ImageView = itemView.findViewById<ImageView>(ResIds.imageView)!!
        var textView: TextView = itemView.findViewById<TextView>(ResIds.textView)!!

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            mListener?.onItemClick(mItem)
        }

        fun setData(item: ApplicationInfo) {
            this.mItem = item
            // Uses the application context's PackageManager to load both the icon and the label
            // for the bound item.
            imageView.context.applicationContext.packageManager.let { pm ->
                imageView.setImageDrawable(this.mItem?.loadIcon(pm))
                textView.text = this.mItem?.loadLabel(pm)
            }
        }

    }

}
