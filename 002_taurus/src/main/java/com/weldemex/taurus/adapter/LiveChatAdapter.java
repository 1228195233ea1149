/*
 * Feeds live chat messages into a list: the library inflates item_live_chat for each row and calls
 * convert, which runs the message text through EmojiMapper.getEmoji and sets the result on the
 * row's text view. Implementing LoadMoreModule lets the library attach paging through
 * addLoadMoreModule.
 */
package com.weldemex.taurus.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.taurus.R;
import com.weldemex.taurus.entity.ChatLiveMessage;
import com.weldemex.taurus.utils.EmojiMapper;

/**
 * @className:com.weldemex.taurus.adapter.LiveChatAdapter
 */
public class LiveChatAdapter extends BaseQuickAdapter<ChatLiveMessage, BaseViewHolder> implements LoadMoreModule {
    public LiveChatAdapter() {
        // Every row uses this one layout, so the adapter has a single item type.
        super(R.layout.item_live_chat);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatLiveMessage chatLiveMessage) {
        String txt = EmojiMapper.getEmoji(chatLiveMessage.getMsg());
        holder.setText(R.id.tv_live_chat_msg, txt);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // The library calls this for adapters implementing LoadMoreModule; it returns a new module
        // bound to the adapter passed in.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
