/*
 * Renders one kind of custom chat message as a centered, bubble-less card in the IM kit's message
 * list. The payload is a JSON string that is parsed into Details, and a string type code picks
 * which parts of a single shared layout are filled and which are hidden. Holders are reused
 * between messages, so a branch sets the visibility of each view it relies on, and a view a branch
 * does not touch keeps the state left by the previous binding. A send/close bar appears while the
 * message carries a non-"0" sent status. Tapping it either deletes the message or re-sends a copy
 * marked "0" and then deletes the original. Tapping the card opens a detail page, and the summary
 * shown in the conversation list is the payload's title.
 */
package com.pridalix.wfus.chat.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.chat.message.ModuleMessage;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.WfUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Provider registered with the IM kit for ModuleMessage content. The kit calls the create, match,
 * bind, click and summary methods below.
 */
public class ModuleMessageItemProvider extends BaseMessageItemProvider<ModuleMessage> {

    /**
     * The display flags are set once per provider instance, so they apply to every ModuleMessage
     * row: the sender name goes into the summary and no avatar is drawn.
     */
    public ModuleMessageItemProvider() {
        mConfig.showSummaryWithName = true;
        mConfig.showPortrait = false;
        //内容居中显示
        mConfig.centerInHorizontal = true;

        // With no content bubble the inflated card layout is the whole visible message body.
        mConfig.showContentBubble = false;
    }

    /**
     * Every type code inflates the same layout, so the bind method must hide whatever a given code
     * does not use.
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_message_common_list, group, false);
        return new ViewHolder(group.getContext(), view);
    }


    /**
     * Claims only ModuleMessage content, so this provider never binds other message classes.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if(messageContent instanceof ModuleMessage){
            return true;
        }

        return false;
    }

    /**
     * Binds one row. It parses the payload, fills the card through the type-code branch, then sets
     * the send/close bar and its two click handlers. A type code outside the listed ones leaves
     * the card views as they were and only runs the bar logic.
     */
    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder,
                                                ViewHolder parentHolder,
                                                final ModuleMessage content,
                                                final UiMessage uiMessage,
                                                int position,
                                                List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {

        // Every branch below and both click handlers read from this single parsed object. The
        // handlers capture it as final, so they use the values from the binding they were attached
        // in.
        final Details details = GsonUtil.getGsonInstance().fromJson(content.getModuleDic(),Details.class);

        // Type "1" uses the square picture, a price line, address, badges, tags and time.
        if(content.gettype().equals("1")){
            holder.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_pic02).setVisibility(View.GONE);
            // The square picture shows only when an icon is present, so an item with no icon
            // collapses the image slot instead of showing an empty frame.
            if(StringUtil.isEmpty(details.getIcon())){
                holder.getView(R.id.iv_pic).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                GlideUtil.showImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic));
            }

            ((TextView)holder.getView(R.id.tv_name)).setText(details.getTitle());
            // Price rule: the price view hides only when both the sales number and the money are
            // empty. Otherwise the sales number takes precedence and money is used only when the
            // sales number is empty.
            if(StringUtil.isEmpty(details.getMoney()) && StringUtil.isEmpty(details.getSalesNum())){
                ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);
            }else {
                // If the sales number is non-empty it wins even when money is also set, for
                // example sales "$30" with money "$25" shows "$30".
                if(!StringUtil.isEmpty(details.getSalesNum())){
                    ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
                    // A leading "$" gets rendered smaller than the digits. Without it the raw text
                    // is set as is.
                    if (details.getSalesNum().startsWith("$")) {
                        // Every "$" in the value is removed, not only the leading one. For example
                        // "$1,200" becomes "1,200" and is shown after a small "$", and "$5$"
                        // becomes "5". The number part is escaped so characters such as < or &
                        // display as text rather than markup.
                        String mystring = "<font><small>$</small></font>" + escapeHtml(details.getSalesNum().replace("$", ""));
                        ((TextView)holder.getView(R.id.tv_price)).setText(Html.fromHtml(mystring));
                    }else{
                        ((TextView)holder.getView(R.id.tv_price)).setText(details.getSalesNum());
                    }
                }else{
                    if(!StringUtil.isEmpty(details.getMoney())){
                        ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
                        if (details.getMoney().startsWith("$")) {
                            String mystring = "<font><small>$</small></font>" + escapeHtml(details.getMoney().replace("$", ""));
                            ((TextView)holder.getView(R.id.tv_price)).setText(Html.fromHtml(mystring));
                        }else{
                            ((TextView)holder.getView(R.id.tv_price)).setText(details.getMoney());
                        }
                    }
                }
            }

            // The null guard lets the binding skip an address view the inflated layout does not
            // contain.
            if(holder.getView(R.id.tv_address) != null){
                // Only null hides the address. An empty string still makes the view visible with
                // blank text, unlike the city tag below, which uses an emptiness check.
                if(details.getAddress() == null){
                    holder.getView(R.id.tv_address).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_address)).setText(details.getAddress());
                }
            }

            // Flags arrive as strings. Only the exact text "true" shows the badge, and null or any
            // other value such as "TRUE" or "1" hides it.
            if("true".equals(details.getIfTop())){
                holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_top).setVisibility(View.GONE);
            }

            if("true".equals(details.getIfAuthentication())){
                holder.getView(R.id.tv_yan).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_yan).setVisibility(View.GONE);
            }

            // The city tag hides on null or empty text, so an empty city never leaves an empty
            // chip in the tag row.
            if(StringUtil.isEmpty(details.getCitiesIdChineseText())){
                holder.getView(R.id.tv_tag1).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_tag1)).setText(details.getCitiesIdChineseText());
            }

            // Work-way tag, guarded like the address: a missing view is skipped and only a null
            // value hides it.
            if(holder.getView(R.id.tv_tag2) != null){
                if(details.getWorkWayText() == null){
                    holder.getView(R.id.tv_tag2).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_tag2)).setText(details.getWorkWayText());
                }
            }

            if(holder.getView(R.id.tv_time) != null){
                if(details.getCreateTimeText() == null){
                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_time)).setText(details.getCreateTimeText());
                }
            }
        }else if(content.gettype().equals("2")){
            // Type "2" uses the round picture with title and description. The price, second tag
            // and time views it does not use are hidden explicitly so values from a reused row do
            // not linger.
            holder.getView(R.id.iv_pic).setVisibility(View.GONE);
            holder.getView(R.id.iv_pic02).setVisibility(View.VISIBLE);
            GlideUtil.showCirImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic02));
            ((TextView)holder.getView(R.id.tv_name)).setText(details.getTitle());
            ((TextView)holder.getView(R.id.tv_content)).setText(details.getDescription());

            if("true".equals(details.getIfTop())){
                holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_top).setVisibility(View.GONE);
            }

            if("true".equals(details.getIfAuthentication())){
                holder.getView(R.id.tv_yan).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_yan).setVisibility(View.GONE);
            }

            if(StringUtil.isEmpty(details.getCitiesIdChineseText())){
                holder.getView(R.id.tv_tag1).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_tag1)).setText(details.getCitiesIdChineseText());
            }

            // These views are hidden without a null check, so this branch expects the layout to
            // contain them.
            holder.getView(R.id.tv_tag2).setVisibility(View.GONE);
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);
        }else if(content.gettype().equals("3")){
            // Type "3" draws a route line. The "hitched_rzche" sub-type uses the square picture
            // and a route-via line in tv_content, while any other sub-type uses the round picture
            // and leaves tv_content untouched.
            if(details.getType().equals("hitched_rzche")){
                holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_pic02).setVisibility(View.GONE);
                GlideUtil.showImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic));
                ((TextView)holder.getView(R.id.tv_content)).setText("途径:" + details.getHalfwayChineseText());
                ((TextView)holder.getView(R.id.tv_content)).setTextSize(14);
                ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);
                holder.getView(R.id.tv_content02).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_tag).setVisibility(View.GONE);
                // Builds "start + arrow + target" as HTML. The arrow is an img tag whose src is
                // the drawable resource id written as decimal text, which the image getter below
                // parses back. With places "A" and "B" and an arrow id N, the markup is "A<img
                // src='N'> B".
                String textCombine = escapeHtml(details.getStartingPlace()) + "<img src='" + R.mipmap.ic_carpool_arrow + "'> " + escapeHtml(details.getTargetPlace());

                // Html.fromHtml calls this getter for each img tag, passing the src text. The only
                // img in the markup is the arrow.
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // The src always holds the integer resource id written in the line above,
                        // so parsing it recovers that id.
                        int id = Integer.parseInt(source);
                        //根据id从资源文件中获取图片对象
                        Drawable d = holder.getContext().getResources().getDrawable(id,null);
                        // Html image spans draw a drawable within its bounds. Setting them to the
                        // intrinsic size is what makes the arrow appear at its natural dimensions
                        // instead of at zero size.
                        d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
                        return d;
                    }
                };
                ((TextView)holder.getView(R.id.tv_name)).setText(Html.fromHtml(textCombine,imgGetter,null));
                if("true".equals(details.getIfTop())){
                    holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_top).setVisibility(View.GONE);
                }

                ((TextView)holder.getView(R.id.tv_content02)).setText("出发时间:" + details.getSectionTimeText());
            }else{
                // Non-"hitched_rzche" route items use the round avatar-style picture and hide the
                // price and tag row.
                holder.getView(R.id.iv_pic).setVisibility(View.GONE);
                holder.getView(R.id.iv_pic02).setVisibility(View.VISIBLE);
                GlideUtil.showCirImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic02));
                ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);

                holder.getView(R.id.tv_content02).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_tag).setVisibility(View.GONE);
                // Same start–arrow–target markup and resource-id image getter as the sub-type
                // above.
                String textCombine = escapeHtml(details.getStartingPlace()) + "<img src='" + R.mipmap.ic_carpool_arrow + "'> " + escapeHtml(details.getTargetPlace());

                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {

                        int id = Integer.parseInt(source);
                        //根据id从资源文件中获取图片对象
                        Drawable d = holder.getContext().getResources().getDrawable(id,null);
                        d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
                        return d;
                    }
                };
                ((TextView)holder.getView(R.id.tv_name)).setText(Html.fromHtml(textCombine,imgGetter,null));
                if("true".equals(details.getIfTop())){
                    holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_top).setVisibility(View.GONE);
                }

                ((TextView)holder.getView(R.id.tv_content02)).setText("出发时间:" + details.getSectionTimeText());
            }

        }else if(content.gettype().equals("4")){
            // Type "4" uses the round picture with the departure time in tv_content. It has badges
            // and tags but no price, address or time view.
            holder.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_pic).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);
            holder.getView(R.id.iv_pic02).setVisibility(View.VISIBLE);
            GlideUtil.showCirImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic02));
            ((TextView)holder.getView(R.id.tv_content)).setText("出发时间:" + details.getSectionTimeText());
            ((TextView)holder.getView(R.id.tv_name)).setText(details.getTitle());
            if("true".equals(details.getIfTop())){
                holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_top).setVisibility(View.GONE);
            }

            if("true".equals(details.getIfAuthentication())){
                holder.getView(R.id.tv_yan).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_yan).setVisibility(View.GONE);
            }

            if(StringUtil.isEmpty(details.getCitiesIdChineseText())){
                holder.getView(R.id.tv_tag1).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_tag1)).setText(details.getCitiesIdChineseText());
            }

            if(holder.getView(R.id.tv_tag2) != null){
                if(details.getWorkWayText() == null){
                    holder.getView(R.id.tv_tag2).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_tag2)).setText(details.getWorkWayText());
                }
            }
        }else if(content.gettype().equals("9")){
            // Type "9" matches type "1" except that the square picture is always shown, even with
            // an empty icon, and there is no verification badge or time view.
            holder.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_pic02).setVisibility(View.GONE);
            GlideUtil.showImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic));
            ((TextView)holder.getView(R.id.tv_name)).setText(details.getTitle());
            // Same price rule as type "1": the sales number is preferred, money is the fallback,
            // and a leading "$" is drawn smaller.
            if(StringUtil.isEmpty(details.getMoney()) && StringUtil.isEmpty(details.getSalesNum())){
                ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);
            }else {
                if(!StringUtil.isEmpty(details.getSalesNum())){
                    ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
                    if (details.getSalesNum().startsWith("$")) {
                        String mystring = "<font><small>$</small></font>" + escapeHtml(details.getSalesNum().replace("$", ""));
                        ((TextView)holder.getView(R.id.tv_price)).setText(Html.fromHtml(mystring));
                    }else{
                        ((TextView)holder.getView(R.id.tv_price)).setText(details.getSalesNum());
                    }
                }else{
                    if(!StringUtil.isEmpty(details.getMoney())){
                        ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
                        if (details.getMoney().startsWith("$")) {
                            String mystring = "<font><small>$</small></font>" + escapeHtml(details.getMoney().replace("$", ""));
                            ((TextView)holder.getView(R.id.tv_price)).setText(Html.fromHtml(mystring));
                        }else{
                            ((TextView)holder.getView(R.id.tv_price)).setText(details.getMoney());
                        }
                    }
                }
            }

            if(holder.getView(R.id.tv_address) != null){
                if(details.getAddress() == null){
                    holder.getView(R.id.tv_address).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_address)).setText(details.getAddress());
                }
            }

            if("true".equals(details.getIfTop())){
                holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_top).setVisibility(View.GONE);
            }

            if(StringUtil.isEmpty(details.getCitiesIdChineseText())){
                holder.getView(R.id.tv_tag1).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_tag1)).setText(details.getCitiesIdChineseText());
            }

            if(holder.getView(R.id.tv_tag2) != null){
                if(details.getWorkWayText() == null){
                    holder.getView(R.id.tv_tag2).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_tag2)).setText(details.getWorkWayText());
                }
            }
        }else if(content.gettype().equals("5")){
            // Type "5" splits on the payload's own type. A non-blank value that parses to 0 picks
            // the listing layout, so "0" and "00" both match, while a blank value falls to the
            // person-style layout below.
            if (StringUtils.isNotBlank(details.getType()) && Integer.parseInt(details.getType()) == 0){
                holder.getView(R.id.iv_pic02).setVisibility(View.GONE);
                // The broker badge is shown when the payload marks broker authentication. When
                // hiding it, a layout without that view is skipped.
                if(details.isBrokerAuth()){
                    holder.getView(R.id.image_jinjiren).setVisibility(View.VISIBLE);
                }else if (holder.getView(R.id.image_jinjiren) != null) {
                    holder.getView(R.id.image_jinjiren).setVisibility(View.GONE);
                }
                // The picture slot is always visible here. With no picture URLs a bundled default
                // image is set; otherwise the icon is loaded.
                if (StringUtil.isEmpty(details.getPictureUrls())) {
                    holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_pic)).setImageResource(R.mipmap.ic_default);
                }else {
                    holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    GlideUtil.showImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic));
                }
                ((TextView)holder.getView(R.id.tv_name)).setText(details.getTitle());
                // Same price rule as type "1".
                if(StringUtil.isEmpty(details.getMoney()) && StringUtil.isEmpty(details.getSalesNum())){
                    ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);
                }else {
                    if(!StringUtil.isEmpty(details.getSalesNum())){
                        ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
                        if (details.getSalesNum().startsWith("$")) {
                            String mystring = "<font><small>$</small></font>" + escapeHtml(details.getSalesNum().replace("$", ""));
                            ((TextView)holder.getView(R.id.tv_price)).setText(Html.fromHtml(mystring));
                        }else{
                            ((TextView)holder.getView(R.id.tv_price)).setText(details.getSalesNum());
                        }
                    }else{
                        if(!StringUtil.isEmpty(details.getMoney())){
                            ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
                            if (details.getMoney().startsWith("$")) {
                                String mystring = "<font><small>$</small></font>" + escapeHtml(details.getMoney().replace("$", ""));
                                ((TextView)holder.getView(R.id.tv_price)).setText(Html.fromHtml(mystring));
                            }else{
                                ((TextView)holder.getView(R.id.tv_price)).setText(details.getMoney());
                            }
                        }
                    }
                }
                if("true".equals(details.getIfTop())){
                    holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_top).setVisibility(View.GONE);
                }

                if("true".equals(details.getIfAuthentication())){
                    holder.getView(R.id.tv_yan).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_yan).setVisibility(View.GONE);
                }

                if(StringUtil.isEmpty(details.getCitiesIdChineseText())){
                    holder.getView(R.id.tv_tag1).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_tag1)).setText(details.getCitiesIdChineseText());
                }

                if(holder.getView(R.id.tv_tag2) != null){
                    if(details.getWorkWayText() == null){
                        holder.getView(R.id.tv_tag2).setVisibility(View.GONE);
                    }else{
                        holder.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                        ((TextView)holder.getView(R.id.tv_tag2)).setText(details.getWorkWayText());
                    }
                }

                if(holder.getView(R.id.tv_time) != null){
                    if(details.getCreateTimeText() == null){
                        holder.getView(R.id.tv_time).setVisibility(View.GONE);
                    }else{
                        holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                        ((TextView)holder.getView(R.id.tv_time)).setText(details.getCreateTimeText());
                    }
                }
            }else{
                // Person-style card: round picture, nickname as the name, raw money text in the
                // second price view, and description in tv_content02.
                holder.getView(R.id.iv_pic).setVisibility(View.GONE);
                ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);
                holder.getView(R.id.iv_pic02).setVisibility(View.VISIBLE);
                GlideUtil.showCirImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic02));
                if("true".equals(details.getIfTop())){
                    holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_top).setVisibility(View.GONE);
                }

                ((TextView)holder.getView(R.id.tv_name)).setText(details.getNickName());
                ((TextView)holder.getView(R.id.tv_price02)).setText(details.getMoney());
                // The address view shows the creation time and city joined by "-", so time "T" and
                // city "C" give "T-C". A null part is rendered as the text "null" by string
                // concatenation.
                holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_address)).setText(details.getCreateTimeText() + "-" + details.getCitiesIdChineseText());
                holder.getView(R.id.tv_content02).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_content02)).setText(details.getDescription());
                holder.getView(R.id.ll_tag).setVisibility(View.GONE);
            }
        }else if(content.gettype().equals("6") || content.gettype().equals("7") || content.gettype().equals("8")){
            // Types "6", "7" and "8" share one layout: the type "1" card with an always-visible
            // square picture plus the broker badge.
            holder.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_pic02).setVisibility(View.GONE);
            if(details.isBrokerAuth()){
                holder.getView(R.id.image_jinjiren).setVisibility(View.VISIBLE);
            }else if (holder.getView(R.id.image_jinjiren) != null) {
                holder.getView(R.id.image_jinjiren).setVisibility(View.GONE);
            }
            GlideUtil.showImage(details.getIcon(), (ImageView) holder.getView(R.id.iv_pic));
            ((TextView)holder.getView(R.id.tv_name)).setText(details.getTitle());
            // Same price rule as type "1".
            if(StringUtil.isEmpty(details.getMoney()) && StringUtil.isEmpty(details.getSalesNum())){
                ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.GONE);
            }else {
                if(!StringUtil.isEmpty(details.getSalesNum())){
                    ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
                    if (details.getSalesNum().startsWith("$")) {
                        String mystring = "<font><small>$</small></font>" + escapeHtml(details.getSalesNum().replace("$", ""));
                        ((TextView)holder.getView(R.id.tv_price)).setText(Html.fromHtml(mystring));
                    }else{
                        ((TextView)holder.getView(R.id.tv_price)).setText(details.getSalesNum());
                    }
                }else{
                    if(!StringUtil.isEmpty(details.getMoney())){
                        ((TextView)holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
                        if (details.getMoney().startsWith("$")) {
                            String mystring = "<font><small>$</small></font>" + escapeHtml(details.getMoney().replace("$", ""));
                            ((TextView)holder.getView(R.id.tv_price)).setText(Html.fromHtml(mystring));
                        }else{
                            ((TextView)holder.getView(R.id.tv_price)).setText(details.getMoney());
                        }
                    }
                }
            }

            if(holder.getView(R.id.tv_address) != null){
                if(details.getAddress() == null){
                    holder.getView(R.id.tv_address).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_address)).setText(details.getAddress());
                }
            }

            if("true".equals(details.getIfTop())){
                holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_top).setVisibility(View.GONE);
            }

            if("true".equals(details.getIfAuthentication())){
                holder.getView(R.id.tv_yan).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_yan).setVisibility(View.GONE);
            }

            if(StringUtil.isEmpty(details.getCitiesIdChineseText())){
                holder.getView(R.id.tv_tag1).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_tag1)).setText(details.getCitiesIdChineseText());
            }

            if(holder.getView(R.id.tv_tag2) != null){
                if(details.getWorkWayText() == null){
                    holder.getView(R.id.tv_tag2).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_tag2)).setText(details.getWorkWayText());
                }
            }

            if(holder.getView(R.id.tv_time) != null){
                if(details.getCreateTimeText() == null){
                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.tv_time)).setText(details.getCreateTimeText());
                }
            }
        }

        // The send/close bar shows only when the sent status is non-blank and not "0". Null, blank
        // and "0" all hide it, which is why re-sent copies, created with "0", never show the bar
        // again.
        if(!StringUtils.isBlank(content.getIsSentStatus()) && !StringUtils.equals("0", content.getIsSentStatus())){
            holder.getView(R.id.ll_send_close).setVisibility(View.VISIBLE);
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ll_send_close).setVisibility(View.GONE);
            holder.getView(R.id.view).setVisibility(View.GONE);
        }

        // Closing deletes this message from its own conversation with the target id, and both
        // callbacks ignore the result.
        holder.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete call takes an array of ids, so the single local id of this row is
                // wrapped in a one-element array.
                int messageIds[] = new int[1];
                messageIds[0] = uiMessage.getMessageId();
                IMCenter.getInstance().deleteMessages(uiMessage.getConversationType(), uiMessage.getTargetId(), messageIds, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });

        // Re-send: posts a copy of this message to the same conversation and then removes the
        // original row.
        holder.getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy keeps the type code, payload and module id but sets the sent status to
                // "0", so its own row binds with the bar hidden.
                ModuleMessage resellMessage = ModuleMessage.obtain(content.gettype() , content.getModuleDic() , content.getModualsId(), "0");
                // The title is passed as the push content text. The send result is not awaited
                // before the delete below runs.
                IMCenter.getInstance().sendMessage(Message.obtain(uiMessage.getTargetId(), uiMessage.getConversationType(),resellMessage), details.getTitle(), null, new IRongCallback.ISendMessageCallback() {

                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });

                // The original is deleted right after the send call is issued, without waiting for
                // the send callback. A failed send still removes the original.
                int messageIds[] = new int[1];
                messageIds[0] = uiMessage.getMessageId();
                IMCenter.getInstance().deleteMessages(uiMessage.getConversationType(), uiMessage.getTargetId(), messageIds, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }

    /**
     * Opens the detail page for the tapped card, using the module id and item id from its payload.
     */
    @Override
    protected boolean onItemClick(ViewHolder view, ModuleMessage data, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        // The payload is parsed again here because the click callback receives only the message
        // content, not the object built during binding.
        final Details details = GsonUtil.getGsonInstance().fromJson(data.getModuleDic(),Details.class);
        String id = details.getId();

        // The page is started from whatever activity the stack manager reports as current, not
        // from the holder's context.
        WfUtil.toPageDetail(ActivityStackManager.getInstance().getCurrentActivity(), details.getModualsId(), id);
        // Returning true marks the click as handled by this provider.
        return true;
    }

    /**
     * 需要重写，为会话页面显示的内容。
     */
    @Override
    public Spannable getSummarySpannable(Context context, ModuleMessage data) {
        // Default summary text, used as is when the message has no payload.
        String title = "a";
        // Only a non-null payload is parsed. With a payload, the summary is its title, or the
        // fixed fallback text when the title is null.
        if(data.getModuleDic() != null){
            final Details details = GsonUtil.getGsonInstance().fromJson(data.getModuleDic(),Details.class);
            if(details.getTitle() != null){
                title = details.getTitle();
            }else{
                title = "资讯";
            }

        }



        // The summary is plain text with no spans attached.
        SpannableString spannableString = new SpannableString(title);
        return spannableString;
    }

    /**
     * String.valueOf turns a null argument into the text "null" before escaping, so a missing
     * place or price is shown as "null" rather than passed to the escaper as null.
     */
    private static String escapeHtml(String text) {
        return Html.escapeHtml(String.valueOf(text));
    }

}
