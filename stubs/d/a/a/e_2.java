/*
 * Shrunk name of the rate dialog's button listener (android-rate's OnClickButtonListener): told
 * which button was pressed.
 */
package d.a.a;

public interface e_2 {

    void a(int which);
}
