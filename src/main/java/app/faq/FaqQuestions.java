/*
 * Static factories, each building a fixed list of QuestionModel entries. Each entry pairs a
 * question string resource with its matching resource whose name ends in _1. Every call builds a
 * new fixed-size list, and the argument order here fixes each entry's position in it. Two of the
 * factories return another factory's list under a second name, so callers can use either name and
 * get equal content.
 */
package app.faq;

import kotlin.collections.CollectionsKt;
import it.nornevel.move.R;
import it.nornevel.move.core.assistance.model.QuestionModel;

import java.util.List;


public final class FaqQuestions {

    /**
     * Eight pairs, faq1 to faq8, in numeric order.
     */
    public static final List<QuestionModel> bluelinesFaqs() {
        return CollectionsKt.listOf(new QuestionModel(R.string.string_ivp_blulines_faq1, R.string.string_ivp_blulines_faq1_1), new QuestionModel(R.string.string_ivp_blulines_faq2, R.string.string_ivp_blulines_faq2_1), new QuestionModel(R.string.string_ivp_blulines_faq3, R.string.string_ivp_blulines_faq3_1), new QuestionModel(R.string.string_ivp_blulines_faq4, R.string.string_ivp_blulines_faq4_1), new QuestionModel(R.string.string_ivp_blulines_faq5, R.string.string_ivp_blulines_faq5_1), new QuestionModel(R.string.string_ivp_blulines_faq6, R.string.string_ivp_blulines_faq6_1), new QuestionModel(R.string.string_ivp_blulines_faq7, R.string.string_ivp_blulines_faq7_1), new QuestionModel(R.string.string_ivp_blulines_faq8, R.string.string_ivp_blulines_faq8_1));
    }

    /**
     * Four pairs in the order 1, 4, 2, 3, so the fourth resource pair comes second in the list.
     */
    public static final List<QuestionModel> pagopaFaqs() {
        return CollectionsKt.listOf(new QuestionModel(R.string.string_pagopa_faq1, R.string.string_pagopa_faq1_1), new QuestionModel(R.string.string_pagopa_faq4, R.string.string_pagopa_faq4_1), new QuestionModel(R.string.string_pagopa_faq2, R.string.string_pagopa_faq2_1), new QuestionModel(R.string.string_pagopa_faq3, R.string.string_pagopa_faq3_1));
    }

    /**
     * Seven pairs, faq1 to faq7; parkingFaqs returns this same content.
     */
    public static final List<QuestionModel> ivpFaqs() {
        return CollectionsKt.listOf(new QuestionModel(R.string.string_ivp_faq1, R.string.string_ivp_faq1_1), new QuestionModel(R.string.string_ivp_faq2, R.string.string_ivp_faq2_1), new QuestionModel(R.string.string_ivp_faq3, R.string.string_ivp_faq3_1), new QuestionModel(R.string.string_ivp_faq4, R.string.string_ivp_faq4_1), new QuestionModel(R.string.string_ivp_faq5, R.string.string_ivp_faq5_1), new QuestionModel(R.string.string_ivp_faq6, R.string.string_ivp_faq6_1), new QuestionModel(R.string.string_ivp_faq7, R.string.string_ivp_faq7_1));
    }

    /**
     * Nine pairs, faq1 to faq9, in numeric order.
     */
    public static final List<QuestionModel> refuelingFaqs() {
        return CollectionsKt.listOf(new QuestionModel(R.string.string_ivp_refueling_faq1, R.string.string_ivp_refueling_faq1_1), new QuestionModel(R.string.string_ivp_refueling_faq2, R.string.string_ivp_refueling_faq2_1), new QuestionModel(R.string.string_ivp_refueling_faq3, R.string.string_ivp_refueling_faq3_1), new QuestionModel(R.string.string_ivp_refueling_faq4, R.string.string_ivp_refueling_faq4_1), new QuestionModel(R.string.string_ivp_refueling_faq5, R.string.string_ivp_refueling_faq5_1), new QuestionModel(R.string.string_ivp_refueling_faq6, R.string.string_ivp_refueling_faq6_1), new QuestionModel(R.string.string_ivp_refueling_faq7, R.string.string_ivp_refueling_faq7_1), new QuestionModel(R.string.string_ivp_refueling_faq8, R.string.string_ivp_refueling_faq8_1), new QuestionModel(R.string.string_ivp_refueling_faq9, R.string.string_ivp_refueling_faq9_1));
    }

    /** The parking structure questions (the ivp ones), under the name the live assistance uses. */
    public static final List<QuestionModel> parkingFaqs() {
        // Returns a new list on every call, equal in content to ivpFaqs but not the same object.
        return ivpFaqs();
    }

    /** The car tax and other payments questions (the pagoPA ones), under the name the live assistance uses. */
    public static final List<QuestionModel> paymentsFaqs() {
        // Returns a new list on every call, equal in content to pagopaFaqs but not the same
        // object.
        return pagopaFaqs();
    }
}
