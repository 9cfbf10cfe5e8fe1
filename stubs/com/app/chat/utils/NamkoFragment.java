// Stand-in for the chat library's bottom sheet, which can't be had here. Its chat server can't be had either:
// messages are kept per channel in this process, in place of the server.
package com.app.chat.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.chat.model.ChanInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NamkoFragment extends BottomSheetDialogFragment {
    private static final Map<String, List<Message>> messages = new HashMap<>();
    private ArrayList<ChanInfo> channels;
    private String channel;
    private int maxDays;
    private int maxCount;
    private String user;
    private String bannerAdUnitId;
    private String textInRegister;
    private OnClickingSend sendListener;
    private LinearLayout channelRow;
    private TextView messageList;

    public interface OnClickingSend {
        void OnSend();
    }

    private static class Message {
        final String user;
        final String text;
        final long time = System.currentTimeMillis();

        Message(String user, String text) {
            this.user = user;
            this.text = text;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        channelRow = new LinearLayout(context);
        root.addView(channelRow);
        TextView register = new TextView(context);
        register.setText(textInRegister + "\nYou are " + user);
        root.addView(register);
        messageList = new TextView(context);
        messageList.setPadding(0, 24, 0, 24);
        root.addView(messageList);

        LinearLayout sendRow = new LinearLayout(context);
        final EditText field = new EditText(context);
        sendRow.addView(field, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = field.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                channelMessages(channel).add(new Message(user, text));
                field.setText("");
                showChannel();
                if (sendListener != null) {
                    sendListener.OnSend();
                }
            }
        });
        sendRow.addView(send);
        root.addView(sendRow);

        if (bannerAdUnitId != null) {
            AdView adView = new AdView(context);
            adView.setAdUnitId(bannerAdUnitId);
            adView.loadAd(new AdRequest.Builder().build());
            root.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        }
        showChannel();
        return root;
    }

    /**
     * The channel's messages, with those older than maxDays days and the oldest past maxCount dropped.
     */
    private List<Message> channelMessages(String identifier) {
        List<Message> list = messages.get(identifier);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(identifier, list);
        }
        long oldest = System.currentTimeMillis() - maxDays * 86400000L;
        while (!list.isEmpty() && (list.get(0).time < oldest || list.size() > maxCount)) {
            list.remove(0);
        }
        return list;
    }

    private void showChannel() {
        channelRow.removeAllViews();
        for (final ChanInfo info : channels) {
            TextView name = new TextView(getContext());
            name.setText(info.channelName);
            name.setPadding(24, 16, 24, 16);
            if (info.identifierChannel.equals(channel)) {
                name.setTypeface(Typeface.DEFAULT_BOLD);
                name.setBackgroundColor(Color.rgb(59, 89, 152));
                name.setTextColor(Color.WHITE);
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    channel = info.identifierChannel;
                    showChannel();
                }
            });
            channelRow.addView(name);
        }
        StringBuilder text = new StringBuilder();
        for (Message message : channelMessages(channel)) {
            text.append(message.user).append(": ").append(message.text).append('\n');
        }
        messageList.setText(text);
    }

    public static class Builder {
        private final NamkoFragment fragment = new NamkoFragment();

        public Builder(ArrayList<ChanInfo> channels, String startChannelIdentifier) {
            fragment.channels = channels;
            fragment.channel = startChannelIdentifier;
        }

        public Builder setMaxDaysAndMaxCount(int days, int count) {
            fragment.maxDays = days;
            fragment.maxCount = count;
            return this;
        }

        public Builder setUserAutomatic() {
            fragment.user = "User" + (1000 + new Random().nextInt(9000));
            return this;
        }

        public Builder withBannerAds(String adUnitId) {
            fragment.bannerAdUnitId = adUnitId;
            return this;
        }

        public Builder setSendButtonListener(OnClickingSend listener) {
            fragment.sendListener = listener;
            return this;
        }

        public Builder setTextInRegister(String text) {
            fragment.textInRegister = text;
            return this;
        }

        public NamkoFragment build() {
            return fragment;
        }
    }
}
