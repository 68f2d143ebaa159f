package com.ch999.im.imui.kulakeyboard.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.adapter.EmoticonsAdapter;
import com.ch999.im.imui.kulakeyboard.adapter.PageSetAdapter;
import com.ch999.im.imui.kulakeyboard.data.EmojiStyleBean;
import com.ch999.im.imui.kulakeyboard.data.EmoticonPageEntity;
import com.ch999.im.imui.kulakeyboard.data.MyEmojiBean;
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity;
import com.ch999.im.imui.kulakeyboard.interfaces.EmoticonClickListener;
import com.ch999.im.imui.kulakeyboard.interfaces.EmoticonDisplayListener;
import com.ch999.im.imui.utils.IMSPManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds the chat's emoji page and handles the emoji keys of the input field. */
public class SimpleCommonUtils {
    /** The emoji page's adapter, refreshed (recently used emoji first) each time the panel closes. */
    public static EmoticonsAdapter emoticonsAdapter;

    private static final int EMOJI_FIRST = 0x1F600;
    private static final int EMOJI_COUNT = 56;
    private static final int RECENT_MAX = 8;

    /** Emoji go into the field as their own characters, which it draws itself: nothing to attach. */
    public static void initEmoticonsEditText(EditText et) {
    }

    /** The delete key of the emoji page: deletes the character before the cursor, an emoji whole. */
    public static void delClick(EditText et) {
        et.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener listener) {
        List<EmojiBean> emojis = new ArrayList<>();
        for (int i = 0; i < EMOJI_COUNT; i++) {
            emojis.add(new EmojiBean(0, new String(Character.toChars(EMOJI_FIRST + i))));
        }
        EmoticonDisplayListener<EmojiStyleBean> display = (position, parent, holder, item, isDelBtn, adapter) -> {
            if (holder instanceof EmoticonsAdapter.EmojiTitleViewHolder) {
                ((EmoticonsAdapter.EmojiTitleViewHolder) holder).tv_emoticon_title.setText(String.valueOf(item.getObj()));
                return;
            }
            EmoticonsAdapter.EmojiViewHolder emojiHolder = (EmoticonsAdapter.EmojiViewHolder) holder;
            MyEmojiBean emoji = (MyEmojiBean) item.getObj();
            emojiHolder.iv_emoticon.setImageDrawable(new EmojiDrawable(emoji.getEmoji(),
                    context.getResources().getDimension(R.dimen.item_emoticon_size_default)));
            emojiHolder.iv_emoticon.setContentDescription(emoji.getEmoji());
            emojiHolder.itemView.setOnClickListener(v -> {
                EmojiBean bean = new EmojiBean(emoji.getIcon(), emoji.getEmoji());
                remember(bean);
                listener.onEmoticonClick(bean, 1, isDelBtn);
            });
        };
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        EmoticonPageEntity<EmojiBean> page = new EmoticonPageEntity<>(emojis, 4, 8, listener, display);
        pageSetAdapter.add(new PageSetEntity<>(R.mipmap.chat_face_pass, Collections.singletonList(page)));
        return pageSetAdapter;
    }

    /** Puts the emoji first in the user's recently used list, which the emoji page shows above all the others. */
    private static void remember(EmojiBean bean) {
        String key = IMSPManager.INSTANCE.getLong("currentUid") + "emojiUsed";
        Gson gson = new Gson();
        List<EmojiBean> used = gson.fromJson(IMSPManager.INSTANCE.getString(key), new TypeToken<List<EmojiBean>>() {
        }.getType());
        if (used == null) used = new ArrayList<>();
        for (int i = used.size() - 1; i >= 0; i--) {
            if (bean.emoji.equals(used.get(i).emoji)) used.remove(i);
        }
        used.add(0, bean);
        while (used.size() > RECENT_MAX) used.remove(used.size() - 1);
        IMSPManager.INSTANCE.putString(key, gson.toJson(used));
    }

    /** Draws an emoji character as the picture of its key. */
    private static class EmojiDrawable extends Drawable {
        private final String emoji;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        EmojiDrawable(String emoji, float size) {
            this.emoji = emoji;
            this.size = (int) size;
            paint.setTextSize(size * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            canvas.drawText(emoji, getBounds().exactCenterX(), getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
