// Stand-in for the chat library's channel model, which can't be had here.
package com.app.chat.model;

public class ChanInfo {
    public String identifierChannel;
    public String channelName;
}
