/*
 * Opens the guide from a finished result's FAQ button and checks the FAQ tab. The test waits for
 * the first row of the question list and checks its question text. It then taps the header to
 * expand that row's nested answer list, and checks that the answer sits below the question in four
 * lines, none of which shows a backslash.
 */
package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI art guide: the result page opens it on its FAQ tab, and a question opens its answer in its lines. */
@RunWith(RobolectricTestRunner.class)
public class AiArtGuideTest {

    @Test
    public void resultPageOpensTheFaqWhereAQuestionOpensItsAnswer() {
        AppDriver app = AppDriver.launch();
        AiArtResultFragment result = AiArtSteps.generate(app, typed(app));
        app.tap(result.requireView(), R.id.faq);

        AiArtGuideActivity guide = app.await(AiArtGuideActivity.class);
        assertNotNull(guide);
        // Pager index 2 is the FAQ tab.
        assertEquals("the FAQ tab", 2, ((ViewPager2) guide.findViewById(R.id.viewPager)).getCurrentItem());
        AiArtGuideFAQFragment faq = app.await(guide, AiArtGuideFAQFragment.class);
        RecyclerView questions = (RecyclerView) faq.requireView();
        // Rows get holders only once the list is laid out, so the test polls until row 0 has one.
        app.runUntil(5_000, () -> questions.findViewHolderForAdapterPosition(0) != null);
        View question = questions.findViewHolderForAdapterPosition(0).itemView;
        View header = question.findViewById(R.id.header);
        View asked = AppDriver.withText(header, "01.How to use the pro membership on the new device?");
        assertNotNull("the row that is tapped shows the question", asked);
        RecyclerView answer = question.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, answer.getVisibility());

        app.tap(header);
        assertEquals(View.VISIBLE, answer.getVisibility());
        app.runUntil(5_000, () -> answer.findViewHolderForAdapterPosition(0) != null);
        // Both tops are in window coordinates. The answer's top must therefore be at or below the
        // bottom of the question text.
        assertTrue("the answer is below its question", top(answer) >= top(asked) + asked.getHeight());
        assertTrue(((TextView) answer.findViewHolderForAdapterPosition(0).itemView).getText().toString()
                .startsWith("• Log in the Google account that purchased the pro membership"));
        assertEquals("the answer in its lines", 4, answer.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            String line = ((TextView) app.holder(answer, i).itemView).getText().toString();
            // No line may show a backslash, as an escape left in the text would.
            assertFalse(line, line.contains("\\"));
        }
    }

    private static int top(View view) {
        // getLocationInWindow fills x and then y, so index 1 holds the top.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static AiArtGenerateDialog typed(AppDriver app) {
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        AiArtSteps.typePrompt(app, panel, "a castle in the clouds");
        return panel;
    }
}
