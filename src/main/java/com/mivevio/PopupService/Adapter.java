/*
 * Builds the pages of a swipeable booking popup: each page is inflated from one list entry, cast
 * to BookingModel, and shows the booking code, the buttons, an HTML template in a WebView and a
 * small page indicator. The buttons do not act on the booking themselves; they send an
 * "updateBookingView" broadcast, limited to this app's package, that carries an action and the
 * booking id for a receiver elsewhere in the app. instantiateItem does all the binding, using
 * setTextView, setTextLayout and changeHeaderBackground as helpers on the freshly inflated page.
 * Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager drop
 * and rebuild all pages from the current list.
 */
package com.mivevio.PopupService;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.mivevio.R;

import java.util.List;

/**
 * Every item in models must be a BookingModel, or the cast in instantiateItem throws.
 */
public class Adapter extends PagerAdapter {

  /**
   * Holds the caller's own list, not a copy, and getCount reads its size live, so the caller must
   * call notifyDataSetChanged after changing it.
   */
  private List models;
  private LayoutInflater layoutInflater;
  private Context context;
  public Adapter(List models, Context context){
        this.models=models;
        this.context=context;
        }

/**
 * Styles one of the three indicator slots. "page_dot" shows a blank dot, "page_number" shows
 * pageNum on the number drawable at the number size, and any other string, including the "" that
 * instantiateItem passes, hides the slot. Width and height both come from one dimension, so the
 * slot is square, and the cast to int drops the fractional pixels that getDimension returns.
 */
public void setTextLayout(View layout, int container, int pageNum, String type) {
        TextView view = layout.findViewById(container);
        String text = "";
        int layoutVisibility = 0;
        int layoutDrawable = R.drawable.page_dot;
        int layoutDimen = R.dimen.page_dot;
        switch (type) {
                case "page_dot":
                layoutVisibility = View.VISIBLE;
                break;
                case "page_number":
                text = String.valueOf(pageNum);
                layoutVisibility = View.VISIBLE;
                layoutDrawable = R.drawable.page_number;
                layoutDimen = R.dimen.page_number;
                break;
                default:
                layoutVisibility = View.GONE;
                break;
        }
        view.setVisibility(layoutVisibility);
        view.setText(text);
        view.setBackground(context.getResources().getDrawable(layoutDrawable));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) context.getResources().getDimension(layoutDimen);
        params.height = (int) context.getResources().getDimension(layoutDimen);
        view.setLayoutParams(params);
  }
   /**
    * instantiateItem calls this for advance bookings to paint the page header black.
    */
   public void changeHeaderBackground(Context context, View layout) {
        RelativeLayout view = layout.findViewById(R.id.header);
        view.setBackgroundColor(context.getResources().getColor(R.color.black));
  }
public void setTextView(View layout, int container, String text) {
                TextView view = layout.findViewById(container);
                view.setText(text);
}
        /**
         * One page per list entry, so an empty list gives the pager no pages.
         */
        @Override
        public int getCount() {
                return models.size();
        }

        /**
         * instantiateItem returns the page view itself as its key, so a view belongs to a page
         * exactly when it equals that key.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view.equals(object);
        }
        /**
         * Inflates the page for position, binds it from that model, adds it to the container and
         * returns the view as its key. The listeners capture the model's values once, so a later
         * change to the model shows only after the page is rebuilt.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
                layoutInflater=LayoutInflater.from(context);
                View view=layoutInflater.inflate(R.layout.webview_dialog,container,false);
            BookingModel model = (BookingModel) models.get(position);

        // Fetch the data from the model
        String booking_id = model.getBookingId();
        String bookingCode = model.getBookingCode();
        String rejectBtn = model.getRejectBtn();
        String acceptBtn = model.getAcceptBtn();
        String template=model.getTemplate();
        String isAutoAccept = model.getIsAutoAccept();
        String type = model.getType();
        String advConfirmationTitle = model.getAdvConfirmationTitle();
        String advConfirmationCaption = model.getAdvConfirmationCaption();
        String bookingTime = model.getBookingTime();

        setTextView(view, R.id.BOOKING_CODE, bookingCode);
        Button button_reject = view.findViewById(R.id.rejectBtn);
        button_reject.setText(rejectBtn);
        // Only the exact string "true" switches to auto-accept mode, which hides reject and accept
        // and leaves only the view button; any other value shows reject and accept and hides view.
        button_reject.setVisibility(isAutoAccept.equals("true") ? View.GONE: View.VISIBLE);
        Button button_accept = view.findViewById(R.id.acceptBtn);
        button_accept.setText(acceptBtn);
        button_accept.setVisibility(isAutoAccept.equals("true") ? View.GONE : View.VISIBLE);
        Button view_booking = view.findViewById(R.id.viewBtn);
        view_booking.setVisibility(isAutoAccept.equals("true") ? View.VISIBLE : View.GONE);
        RelativeLayout advContent = view.findViewById(R.id.ADV_CONTENT);

        // Only the type "advance" keeps the ADV_CONTENT block, with a black header and the booking
        // time; every other type hides that block.
        if (type.equals("advance")) {
                changeHeaderBackground(context, view);
                setTextView(view, R.id.ADV_TIME, bookingTime);
        } else {
            advContent.setVisibility(View.GONE);
        }
        button_accept.setOnClickListener (new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // A "now" booking is accepted at once. Every other type first
                                // opens a dialog titled and captioned from the model, and only Yes
                                // sends the same accept broadcast, while No just closes the
                                // dialog.
                                if (type.equals("now")) {
                                        Intent intent = new Intent("updateBookingView");
                                        intent.putExtra("action", "accept");
                                        intent.putExtra("booking_id", booking_id);
                                        // Setting the package limits delivery to receivers inside
                                        // this app.
                                        intent.setPackage(context.getPackageName());
                                        context.sendBroadcast(intent);
                                } else {
                                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle(advConfirmationTitle);
                                        alertDialog.setMessage(advConfirmationCaption);
                                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
                                        new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                }
                                        });
                                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
                                        new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent("updateBookingView");
                                                        intent.putExtra("action", "accept");
                                                        intent.putExtra("booking_id", booking_id);
                                                        intent.setPackage(context.getPackageName());
                                                        context.sendBroadcast(intent);
                                                        dialog.dismiss();
                                                }
                                        });
                                        alertDialog.show();
                                }
                        }
                });
                // Reject sends its broadcast straight away, with no confirmation, whatever the
                // booking type.
                button_reject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent ("updateBookingView");
                                intent.putExtra("action", "reject");
                                intent.putExtra("booking_id", booking_id);
                                intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                });
                // The view button is shown only in auto-accept mode, and it sends the action
                // "view" for the same booking id.
                view_booking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent ("updateBookingView");
                            intent.putExtra("action", "view");
                            intent.putExtra("booking_id", booking_id);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast (intent);
                        }
                    });
                // to run Javascript / Webview call
                WebView webview = view.findViewById(R.id.webview);
                WebSettings settings = webview.getSettings();
                // The template is rendered with scripts enabled; with a null base URL it is loaded
                // as inline HTML data.
                settings.setJavaScriptEnabled(true);
                webview.loadDataWithBaseURL(null, template, "text/html", "utf-8", null);

                // Pages are numbered from 1. With 5 pages, page 1 shows number, dot, dot; page 5
                // shows dot, dot, number; and page 3 shows dot, number, dot. With 2 pages neither
                // edge branch applies: page 1 hides the first slot and shows "1" and a dot, and
                // page 2 shows a dot and "2" and hides the third slot.
                int page_num = position + 1;
                int totalPages = models.size();
                boolean firstPage = page_num == 1;
                boolean lastPage = page_num == totalPages;
                LinearLayout indicator = view.findViewById(R.id.PAGINATION);
                // A single page gets no indicator at all.
                if (models.size() == 1) {
                        indicator.setVisibility(View.GONE);
                } else {
                        indicator.setVisibility(View.VISIBLE);
                        if (firstPage && totalPages >= 3) {
                                setTextLayout(view, R.id.PAGE_DOT1, page_num, "page_number");
                                setTextLayout(view, R.id.PAGE_DOT2, page_num, "page_dot");
                                setTextLayout(view, R.id.PAGE_DOT3, page_num, "page_dot");
                        } else if (lastPage && totalPages >= 3) {
                                setTextLayout(view, R.id.PAGE_DOT1, page_num, "page_dot");
                                setTextLayout(view, R.id.PAGE_DOT2, page_num, "page_dot");
                                setTextLayout(view, R.id.PAGE_DOT3, page_num, "page_number");
                        } else {
                                setTextLayout(view, R.id.PAGE_DOT1, page_num, page_num > 1 ? "page_dot" : "");
                                setTextLayout(view, R.id.PAGE_DOT2, page_num, "page_number");
                                setTextLayout(view, R.id.PAGE_DOT3, page_num, page_num < totalPages ? "page_dot" : "");
                        }
                }
                // Keep the button container above the system bars, if the layout has one
                View buttonContainer = view.findViewById(R.id.button_container);
                if (buttonContainer != null) {
                // On each insets pass the container's bottom margin becomes the height of the
                // bottom system bar. The insets are returned unconsumed, so other views still
                // receive them. The container's layout params must be margin params, or the cast
                // fails.
                ViewCompat.setOnApplyWindowInsetsListener(buttonContainer, (v, insets) -> {
                        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        params.bottomMargin = systemInsets.bottom;
                        v.setLayoutParams(params);
                        return insets;
                });
                // Asks for an insets pass so the listener runs for this newly built page.
                ViewCompat.requestApplyInsets(buttonContainer);
                }


                // Index 0 inserts the page ahead of the container's existing children.
                container.addView(view,0);
                return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem returned as this page's key.
                container.removeView((View)object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
                // Makes the pager treat every page as gone after notifyDataSetChanged, so model
                // changes always show, at the cost of re-inflating every page and reloading its
                // WebView.
                return POSITION_NONE;
        }
}
