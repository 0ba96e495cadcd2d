/*
 * Lists stores as rows with an avatar, a nickname and a mobile number, plus a chat button that
 * starts an instant-messaging conversation with the store. Binding only sets the avatar and texts.
 * The chat listener is created once per holder in onCreateViewHolder and finds its store from the
 * holder's layout position at tap time. A tap must pass two checks in order, a stored user token
 * from MmkvHelper and then the TUILogin session, before TUICore opens the chat screen by its route
 * name.
 */
package app.car.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrivia.entity.CarStoreBean
import com.torrivia.ui.login.LoginActivity
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.blankj.utilcode.util.ClickUtils
import app.databinding.ImageTextItemBinding
import app.util.ImageLoader
import app.util.MmkvHelper

class StoreAdapter(private var mContext: Context, private var data: List<CarStoreBean>) :
    RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {
    class StoreViewHolder(binding: ImageTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val avatarView: ImageView = binding.headImage
        val nameView: TextView = binding.nameTv
        val phoneView: TextView = binding.phoneTv
        val chatView: TextView = binding.chatTv
    }

    override fun getItemCount() = data.size
    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = data[position]
        ImageLoader.loadImageAlt(store.avatar, holder.avatarView)
        with(holder) {
            nameView.text = store.nickname
            phoneView.text = store.mobile
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = StoreViewHolder(binding)
        // Without a stored user token the login screen opens; otherwise a one-to-one chat with the store.
        binding.chatTv.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(view: View?) {
                // TextUtils.isEmpty treats both a null and an empty token as logged out.
                if (TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken())) {
                    mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                } else {
                    // With a token but no TUILogin session, the tap returns with no navigation and
                    // no message.
                    if (!TUILogin.isUserLogined()) return
                    val bundle = Bundle()
                    bundle.putInt("chatType", 1)
                    // The id and nickname come from the holder's current position, so a recycled
                    // row opens a chat with the store it now shows.
                    bundle.putString("chatId", data[holder.layoutPosition].id)
                    bundle.putString("chatName", data[holder.layoutPosition].nickname)
                    TUICore.startActivity("TUIC2CChatActivity", bundle)
                }
            }
        })
        return holder
    }
}
