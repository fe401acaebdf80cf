package guitar.solo.onBoarding

/**
 * Because points is an array, equals and hashCode compare it by reference, not content.
 */
data class OnBoardPage(
    val points: Array<String>,
    val pageNo: Int
    )
