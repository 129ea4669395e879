package ratingcomment

/** What the rating comment dialog keeps of the rating sheet it opens over itself (it reads none of it yet). */
interface RatingCommentState
