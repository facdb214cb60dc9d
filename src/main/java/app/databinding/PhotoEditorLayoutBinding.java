/*
 * Holds the photo editor screen's views: the editor surface, two constraint sections, three
 * guidelines, a Flow helper and nine image tool buttons. It binds no variables.
 * PhotoEditorLayoutBindingImpl locates every view by id and passes them to this constructor in
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ja.burhanrashid52.photoeditor.PhotoFrameEditorView;

@SuppressWarnings("unchecked")
public abstract class PhotoEditorLayoutBinding extends ViewDataBinding {
    /**
     * The Flow helper comes from the toolFlow id in slot 16, the last slot of the bindings array.
     */
    @NonNull
    public final Flow toolFlow;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ImageView imageRotate;
    @NonNull
    public final ImageView imageFlip;
    @NonNull
    public final ImageView imageCrop;
    @NonNull
    public final ImageView imageText;
    @NonNull
    public final ImageView imageDraw;
    @NonNull
    public final ImageView imageSticker;
    @NonNull
    public final ImageView imageEmoji;
    @NonNull
    public final ImageView imageBrush;
    @NonNull
    public final ImageView imageErase;
    @NonNull
    public final PhotoFrameEditorView photoFrameEditorView;
    @NonNull
    public final ConstraintLayout toolsLayout;
    /**
     * bottomLayout and toolsLayout come from slots 5 and 1 respectively.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

  /**
   * The image parameters are filled from ids whose names differ from the field names: imageRotate
   * from back, imageFlip from first_image, imageCrop from second_image, imageText from
   * third_image, imageDraw from camera, imageSticker from add_text, imageEmoji from share,
   * imageBrush from save and imageErase from gallery.
   */
  protected PhotoEditorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Flow toolFlow, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull ImageView imageRotate, @NonNull ImageView imageFlip,
      @NonNull ImageView imageCrop, @NonNull ImageView imageText, @NonNull ImageView imageDraw,
      @NonNull ImageView imageSticker, @NonNull ImageView imageEmoji, @NonNull ImageView imageBrush,
      @NonNull ImageView imageErase, @NonNull PhotoFrameEditorView photoFrameEditorView,
      @NonNull ConstraintLayout toolsLayout, @NonNull ConstraintLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolFlow = toolFlow;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.imageRotate = imageRotate;
    this.imageFlip = imageFlip;
    this.imageCrop = imageCrop;
    this.imageText = imageText;
    this.imageDraw = imageDraw;
    this.imageSticker = imageSticker;
    this.imageEmoji = imageEmoji;
    this.imageBrush = imageBrush;
    this.imageErase = imageErase;
    this.photoFrameEditorView = photoFrameEditorView;
    this.toolsLayout = toolsLayout;
    this.bottomLayout = bottomLayout;
  }
}
