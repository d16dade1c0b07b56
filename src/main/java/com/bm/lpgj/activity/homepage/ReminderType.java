/*
 * String constants naming the four reminder categories, passed as the ReminderType intent extra
 * and sent as the Type query value.
 */
package com.bm.lpgj.activity.homepage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface ReminderType {
    String Transcation = "Transcation";
    String Service = "Service";
    String Business = "Business";
    String Order = "Order";
}
