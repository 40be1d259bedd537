package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

typealias ItemDelegate<T, VH> = ItemViewDelegate<T, VH>

typealias BaseItemDelegate<T, VH> = ItemViewDelegate<T, VH>

/** MultiType delegate whose [h] creates the holder and [f] binds it. */
abstract class t20<T, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>() {
    abstract fun h(context: Context, parent: ViewGroup): VH

    abstract fun f(holder: VH, item: T)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH = h(context, parent)

    override fun onBindViewHolder(holder: VH, item: T) = f(holder, item)
}
