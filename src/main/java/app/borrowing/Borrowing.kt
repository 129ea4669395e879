package app.borrowing

/** Where a borrowing row leads when tapped (the rows' navigation actions, e.g. [WebViewItem]). */
interface Borrowing
