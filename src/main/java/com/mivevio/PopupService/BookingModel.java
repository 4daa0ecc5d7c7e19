/*
 * Holds the values for one booking popup page, copied from a Bundle's string extras; Adapter reads
 * them through the getters to fill a page and to build its broadcasts.
 */
package com.mivevio.PopupService;

import android.os.Bundle;

public class BookingModel {

    private String booking_id = "";
    private String booking_code = "";
    private String groupName = "";
    private String fare = "";
    private String bookingTime = "";
    private String payment_method = "";
    private String fromName = "";
    private String fromAdd = "";
    private String destinationName = "";
    private String destinationAdd = "";
    private String distance = "";
    private String hasPromo = "";
    private String hasSurge = "";
    private String hasCampaign = "";
    private String notes = "";
    private String rejectBtn = "";
    private String acceptBtn = "";
    private String incentive = "";
    private String template = "";
    private String isAutoAccept = "";
    private String type = "";
    private String advConfirmationTitle = "";
    private String advConfirmationCaption = "";

    /**
     * Bundle.getString returns null for a missing key, so a key absent from extras replaces the
     * empty default with null. Adapter calls equals on the TYPE and AUTO_ACCEPT values, so those
     * two keys must be present. The upper-case key names must match the ones the sender used.
     */
    public BookingModel(Bundle extras) {
        this.booking_id = extras.getString("BOOKING_ID");
        this.booking_code = extras.getString("BOOKING_CODE");
        this.rejectBtn = extras.getString("REJECT_BTN");
        this.acceptBtn = extras.getString("ACCEPT_BTN");
        this.isAutoAccept = extras.getString("AUTO_ACCEPT");
        this.type = extras.getString("TYPE");
        this.advConfirmationTitle = extras.getString("ADV_CONFIRMATION_TITLE");
        this.advConfirmationCaption = extras.getString("ADV_CONFIRMATION_CAPTION");
        this.template = extras.getString("TEMPLATE");
        this.bookingTime = extras.getString("BOOKING_TIME");
    }

    /**
     * Returns the stored value as it is, which may be null.
     */
    public String getBookingId() {
        return booking_id;
    }
    public String getBookingCode() {
        return booking_code;
    }
    public String getBookingTime() {
        return bookingTime;
    }

    public String getType() {
        return type;
    }

    public String getRejectBtn() {
        return rejectBtn;
    }
    public String getAcceptBtn() {
        return acceptBtn;
    }
    public String getTemplate() {
        return template;
    }

    public String getIsAutoAccept() {
        return isAutoAccept;
    }

    public String getAdvConfirmationTitle() {
        return advConfirmationTitle;
    }

    public String getAdvConfirmationCaption() {
        return advConfirmationCaption;
    }

}
