/*
 * Serializable container that pairs one PublishList detail with a BrandComment page of comments,
 * exposed through plain getters and setters.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

import java.io.Serializable;

public class BrandDetail implements Serializable{
	private PublishList detail;
	private BrandComment commentPage;
	public PublishList getDetail() {
		return detail;
	}

	public void setDetail(PublishList detail) {
		this.detail = detail;
	}

	public BrandComment getCommentPage() {
		return commentPage;
	}

	public void setCommentPage(BrandComment commentPage) {
		this.commentPage = commentPage;
	}
}
