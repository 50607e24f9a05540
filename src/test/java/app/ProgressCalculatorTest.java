/*
 * Checks both ProgressCalculator conversions on fixed numbers, including a zero total, which must
 * give 0 rather than divide by zero.
 */
package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressCalculatorTest {

    @Test
    public void convertsBetweenPositionAndProgress() {
        ProgressCalculator calculator = new ProgressCalculator();
        // 30000 * 100 / 120000 is 25.
        assertEquals(25, calculator.getProgressPercentage(30000, 120000));
        assertEquals(0, calculator.getProgressPercentage(500, 0));
        assertEquals(30000, calculator.progressToTimer(25, 120000));
    }
}
