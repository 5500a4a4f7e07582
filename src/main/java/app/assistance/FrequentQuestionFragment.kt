/*
 * Shows a vertical list of frequent questions, chosen by the Origin the screen was opened from.
 * newInstance stores the origin both in the mOrigin field and, by enum name, in the arguments;
 * onViewCreated falls back to the arguments when the field was never set, as on a fragment the
 * system recreated. createBinding supplies a ListBinding over the scroll root and its
 * RecyclerView, and onViewCreated fills that RecyclerView with a QuestionAdapter over a per-origin
 * list of string-resource pairs. It then reports the view to the shared analytics tracker, with a
 * separate path for the torledor origin.
 */
package app.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.assistance.ui.QuestionAdapter
import app.binding.ListBinding
import app.core2.BaseFragment
import app.faq.FaqQuestions
import app.origin.Origin
import it.nornevel.move.R
import it.nornevel.move.core.assistance.model.QuestionModel
import it.nornevel.move.widget.Toolbar

class FrequentQuestionFragment : BaseFragment() {

    companion object {
        /** The companion itself, as the Java callers read it. */
        @JvmField
        val companion = this
        /**
         * As above, `this::class` here is the companion's class, so the value names the companion,
         * not FrequentQuestionFragment itself.
         */
        @JvmField val className = this::class.java.canonicalName.orEmpty()

        /**
         * Use this factory: it sets both mOrigin and the arguments, while a fragment built with
         * the bare constructor has neither, and onViewCreated then fails when it reads mOrigin.
         */
        fun newInstance(origin: Origin, showHeader: Boolean): FrequentQuestionFragment {
            val frequentQuestionFragment = FrequentQuestionFragment()
            val paramOrigin = Bundle()
            paramOrigin.putBoolean("TOOLBAr_KEY", showHeader)
            // mOrigin is also saved in the arguments, so a fragment recreated from saved state
            // reads it back in onViewCreated.
            paramOrigin.putString("ORIGIN_KEY", origin.name)
            frequentQuestionFragment.mOrigin = origin
            // Fragment arguments can only be set before the fragment's state is saved; the
            // fragment here was just constructed, so the assignment is allowed.
            frequentQuestionFragment.arguments = paramOrigin
            return frequentQuestionFragment
        }
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_frequent_question)
    }

    /**
     * Clears adShown so the next onViewCreated for a non-torledor origin reports the view again;
     * the torledor path never reads this flag.
     */
    fun onReset() {
        adShown = false
    }

    fun getScreenType(): Int = 1

    override fun getScreenName(): String = "assistenza_4"

    private var adShown = false
    /**
     * Set by newInstance or restored from ORIGIN_KEY; reading it in onViewCreated while still
     * uninitialized throws UninitializedPropertyAccessException.
     */
    lateinit var mOrigin: Origin
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val mRootView = layoutInflater.inflate(R.layout.fragment_frequent_question, null, false)
        // The only required child; if it is absent, the thrown message names its id through
        // getResourceName.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(mRootView, R.id.questionRecyclerView)
        if (recyclerView == null) {
            val resourceName = mRootView.resources.getResourceName(R.id.questionRecyclerView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root is cast to NestedScrollView, so the layout's root element must be that type or
        // a ClassCastException follows.
        val builder = ListBinding(mRootView as NestedScrollView, recyclerView)
        return builder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A stored name that matches no Origin constant makes valueOf throw
        // IllegalArgumentException; a missing key leaves mOrigin unset, and the when below then
        // throws.
        if (!this::mOrigin.isInitialized) {
            requireArguments().getString("ORIGIN_KEY")?.let { mOrigin = Origin.valueOf(it) }
        }

        val recyclerView = (binding as ListBinding).recyclerView
        // Vertical and not reversed, so rows run top to bottom in the order of the adapter's list.
        recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
        // Each listed origin gets its own adapter; any other origin falls to the empty else
        // branch, gets no adapter, and the list shows nothing.
        when (mOrigin) {
            Origin.FROM_REFUELING -> {
                // The refueling and blue-lines lists come from FaqQuestions; the branches after
                // them build their lists inline, each entry pairing a faqN string id with its
                // faqN_1 id.
                val adapter = QuestionAdapter(FaqQuestions.refuelingFaqs())
                recyclerView.adapter = adapter
            }
            Origin.FROM_PARKING_STRISCE_BLU -> {
                val adapter = QuestionAdapter(FaqQuestions.bluelinesFaqs())
                recyclerView.adapter = adapter
            }
            Origin.FROM_PARKING_STRUTTURA -> {
                // Seven pairs, faq1 through faq7, in numeric order.
                val adapter = QuestionAdapter(
                    listOf(
                        QuestionModel(
                            R.string.string_ivp_faq1,
                            R.string.string_ivp_faq1_1
                        ),
                        QuestionModel(
                            R.string.string_ivp_faq2,
                            R.string.string_ivp_faq2_1
                        ),
                        QuestionModel(
                            R.string.string_ivp_faq3,
                            R.string.string_ivp_faq3_1
                        ),
                        QuestionModel(
                            R.string.string_ivp_faq4,
                            R.string.string_ivp_faq4_1
                        ),
                        QuestionModel(
                            R.string.string_ivp_faq5,
                            R.string.string_ivp_faq5_1
                        ),
                        QuestionModel(
                            R.string.string_ivp_faq6,
                            R.string.string_ivp_faq6_1
                        ),
                        QuestionModel(
                            R.string.string_ivp_faq7,
                            R.string.string_ivp_faq7_1
                        )
                    )
                )
                recyclerView.adapter = adapter
            }
            Origin.FROM_BOLLO_ALTRI_PAGAMENTI -> {
                // Four pairs. The adapter keeps the list order as given, so they show as faq1,
                // faq4, faq2, faq3 rather than in numeric order.
                val adapter = QuestionAdapter(
                    listOf(
                        QuestionModel(
                            R.string.string_pagopa_faq1,
                            R.string.string_pagopa_faq1_1
                        ),
                        QuestionModel(
                            R.string.string_pagopa_faq4,
                            R.string.string_pagopa_faq4_1
                        ),
                        QuestionModel(
                            R.string.string_pagopa_faq2,
                            R.string.string_pagopa_faq2_1
                        ),
                        QuestionModel(
                            R.string.string_pagopa_faq3,
                            R.string.string_pagopa_faq3_1
                        )
                    )
                )
                recyclerView.adapter = adapter
            }
            Origin.FROM_REGISTRATION -> {
                // Ten pairs, faq1 through faq10, in numeric order.
                val adapter = QuestionAdapter(
                    listOf(
                        QuestionModel(
                            R.string.string_reg_faq1,
                            R.string.string_reg_faq1_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq2,
                            R.string.string_reg_faq2_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq3,
                            R.string.string_reg_faq3_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq4,
                            R.string.string_reg_faq4_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq5,
                            R.string.string_reg_faq5_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq6,
                            R.string.string_reg_faq6_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq7,
                            R.string.string_reg_faq7_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq8,
                            R.string.string_reg_faq8_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq9,
                            R.string.string_reg_faq9_1
                        ),
                        QuestionModel(
                            R.string.string_reg_faq10,
                            R.string.string_reg_faq10_1
                        )
                    )
                )
                recyclerView.adapter = adapter
            }
            Origin.FROM_TORLEDOR -> {
                // Twelve pairs; faq11 and faq12 sit right after faq1, so the rows read 1, 11, 12,
                // 2, 3 and so on up to 10.
                val adapter = QuestionAdapter(
                    listOf(
                        QuestionModel(
                            R.string.string_tel_faq1,
                            R.string.string_tel_faq1_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq11,
                            R.string.string_tel_faq11_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq12,
                            R.string.string_tel_faq12_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq2,
                            R.string.string_tel_faq2_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq3,
                            R.string.string_tel_faq3_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq4,
                            R.string.string_tel_faq4_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq5,
                            R.string.string_tel_faq5_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq6,
                            R.string.string_tel_faq6_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq7,
                            R.string.string_tel_faq7_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq8,
                            R.string.string_tel_faq8_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq9,
                            R.string.string_tel_faq9_1
                        ),
                        QuestionModel(
                            R.string.string_tel_faq10,
                            R.string.string_tel_faq10_1
                        )
                    )
                )
                recyclerView.adapter = adapter
            }
            else -> {
            }
        }
        // Torledor sends its view as AssistanceDetailFragment on every view creation and
        // ignores adShown; every other origin reports this fragment once until onReset.
        when (mOrigin) {
            Origin.FROM_TORLEDOR -> {
                // Same lazy creation of the shared tracker as in the else branch; whichever path
                // runs first creates it, and the other reuses it.
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
                val instance: AnalyticsTracker = AnalyticsTracker.instance!!
                // A fresh TelepedaggiType object is handed to trackView in place of this fragment,
                // so this fragment's own screen name is not what this call receives.
                instance.trackView(requireContext(), TelepedaggiType(), null)
            }
            else -> {
                // adShown lives on this instance only, so a recreated fragment starts at false and
                // reports once more.
                if (!adShown) {
                    adShown = true
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = AnalyticsTracker()
                    }
                    val instance: AnalyticsTracker = AnalyticsTracker.instance!!
                    instance.trackView(requireContext(), this, null)
                }
            }
        }
    }
}
