/*
 * Carries the arguments of two two-argument p_2 callbacks in shared, loosely typed fields, with
 * caseIndex set by whichever constructor was used. For caseIndex 0, invoke casts the stored view
 * model, text, r_2, four s3.b_2 values and an a_2 back to their types. It then returns the result
 * of ChatPageKt.chatPageScreen, passing x, y and the unboxed second argument. Otherwise it
 * rebuilds an o7.f0_2, a g3.e_2 and five xs.l values, calls vc.b with x adjusted through r2.p_2.D,
 * and returns is.z_2.a. Both branches cast the first argument to r2.l.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;

import app.util.vc;

import g3.r_2;

import is.d_2;

import xs.p_2;

public final class ObnoDorPageLambda implements p_2 {
    public final int caseIndex;
    public final Object viewModel;
    public final Object text;
    public final Object first;
    public final Object second;
    public final r_2 state;
    public final Object third;
    /**
     * Declared as d_2, yet one constructor assigns it an xs.l and the other an a_2, and invoke
     * casts it to whichever of the two the active case expects.
     */
    public final d_2 fifth;
    public final Object fourth;
    /**
     * x and y are plain ints copied from the last two constructor parameters. Case 0 forwards both
     * unchanged, while the default case sets the lowest bit of x and passes it through r2.p_2.D
     * and passes y as it is.
     */
    public final int x;
    public final int y;

    public ObnoDorPageLambda(o7.f0_2 modifier, r_2 itemKey,
                             g3.e_2 titleScope, xs.l valueSlotContent,
                             xs.l title, xs.l sidebarHeader,
                             xs.l cardMetadata,
                             xs.l rowContent, int menuContent, int cardDimensions) {
        caseIndex = 1;
        this.viewModel = modifier;
        this.state = itemKey;
        this.text = titleScope;
        this.first = valueSlotContent;
        this.second = title;
        this.third = sidebarHeader;
        this.fourth = cardMetadata;
        this.fifth = rowContent;
        this.x = menuContent;
        this.y = cardDimensions;
    }

    public ObnoDorPageLambda(ObnoDorViewModel icon, String cardModel,
                             r_2 menuItem, s3.b_2 rowItem, s3.b_2 context,
                             s3.b_2 cardMetadata, s3.b_2 prompt,
                             xs.a_2 title, int sections,
                             int messageCards) {
        caseIndex = 0;
        this.viewModel = icon;
        this.text = cardModel;
        this.state = menuItem;
        this.first = rowItem;
        this.second = context;
        this.third = cardMetadata;
        this.fourth = prompt;
        this.fifth = title;
        this.x = sections;
        this.y = messageCards;
    }

    @Override
    public final Object invoke(Object pamazonQViewModel,
                               Object pvert) {
        switch (caseIndex) {
            case 0:
                ObnoDorViewModel viewModel1 = (ObnoDorViewModel) this.viewModel;
                String text1 = (String) this.text;
                r_2 state1 = this.state;
                s3.b_2 first1 = (s3.b_2) this.first;
                s3.b_2 second1 = (s3.b_2) this.second;
                s3.b_2 index1 = (s3.b_2) this.third;
                s3.b_2 chevronRotation = (s3.b_2) this.fourth;
                xs.a_2 centerContent = (xs.a_2) this.fifth;
                r2.l composer1 = (r2.l) pamazonQViewModel;
                // The second invoke argument is unboxed here and becomes the last argument to
                // chatPageScreen; a null value throws NullPointerException.
                int _case = ((Integer) pvert).intValue();

                return ChatPageKt.chatPageScreen(viewModel1, text1,
                        state1, first1, second1,
                        index1, chevronRotation, centerContent, x,
                        y, composer1, _case);

            // Handles caseIndex 1 and every value other than 0; this branch does not read the
            // second invoke argument.
            default:

                o7.f0_2 inputs = (o7.f0_2) this.viewModel;
                r_2 chatContainer = this.state;
                g3.e_2 columns = (g3.e_2) this.text;
                xs.l paddingValues = (xs.l) this.first;
                xs.l index = (xs.l) this.second;
                xs.l zIndex = (xs.l) this.third;
                xs.l rotationZ = (xs.l) this.fourth;
                xs.l offset = (xs.l) this.fifth;

                r2.l composer = (r2.l) pamazonQViewModel;

                int x = this.x;
                // For example, x = 4 becomes 5 before D is applied, while an odd x is left
                // unchanged by the OR.
                int bitDimensions = r2.p_2.D(x | 0x1);

                vc.b(inputs, chatContainer, columns,
                        paddingValues, index, zIndex,
                        rotationZ, offset, composer, bitDimensions, this.y);
                return is.z_2.a;


        }

    }
}
