package e2;

final class c0_2
{

    /**
     * Maps 0..5 to 1..6, so 2 gives 3. Any other input gives 1.
     */
    static int a(int sparseIntArray)
    {
        int[] actResult = new int[]{1, 2, 3, 4, 5, 6};

        for(int actValue: actResult)
        {
            int j = actValue - 1;
            if (actValue == 0) {
                throw null;
            }
            if (j == sparseIntArray) {
                return actValue;
            }
        }
        return 1;
    }
}
