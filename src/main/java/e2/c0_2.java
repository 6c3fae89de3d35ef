/*
 * Maps 0..5 to 1..6 by scanning the codes for one where code - 1 equals the input. Any other
 * input, such as 9, gives 1.
 */
package e2;

final class c0_2
{

    static int a(int value)
    {
        int[] codes = new int[]{1, 2, 3, 4, 5, 6};

        for(int code: codes)
        {
            int j = code - 1;
            if (code == 0) {
                throw null;
            }
            if (j == value) {
                return code;
            }
        }
        return 1;
    }
}
