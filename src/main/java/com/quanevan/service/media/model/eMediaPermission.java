package com.quanevan.service.media.model;

/**
 * Permission levels: free, use, owner and share_book.
 */
public enum eMediaPermission {
	free,
	use,
	owner,
	share_book
}
