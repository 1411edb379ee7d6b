/*
 * Base activity for chat screens with a bottom panel that holds a face gallery and a gallery of
 * message templates, coordinated with the soft keyboard. Subclasses call initViews once their
 * layout is set, and supply the keyboard-aware layout, template setup, panel contents and back
 * handling. The panelVisible and keyboardVisible flags decide what togglePanel does. Templates
 * come from the application cache or, when none are cached, from a server query. An edited
 * template comes back to onActivityResult under request code 4 and is sent to the server.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.template.MessageTemplate;
import com.ralvotec.data.template.QueryTemplateByUserID;
import com.ralvotec.data.template.SaveTemplate;
import com.ralvotec.ui.async.SendRequestTask;
import com.ralvotec.ui.chat.FaceManager;
import com.ralvotec.ui.chat.KeyboardListenLinearLayout;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.view.AdGallery;
import com.ralvotec.ui.view.DotIndicator;

import java.util.List;

public abstract class ChatBottomPanel extends Activity
{
  protected FaceManager panelHelper;
  protected boolean panelVisible = false;
  protected boolean keyboardVisible = false;
  protected LinearLayout templatePanel;
  LinearLayout emojiPanel;
  LinearLayout attachPanel;
  private AdGallery templateGallery;
  AdGallery templateList;
  Button saveButton;
  Button sendButton;
  Button addButton;
  DotIndicator galleryIndicator;
  DotIndicator listIndicator;
  EditText inputField;
  private ChatBottomPanelGridAdapter galleryAdapter;
  MessageTemplateAdapter templateAdapter;
  /**
   * Index into templateAdapter read by getSelectedTemplate; it starts at 0.
   */
  int selectedIndex = 0;
  /**
   * Set true when the back key closed the template panel.
   */
  boolean panelDismissed = false;
  private KeyboardListenLinearLayout keyboardLayout;
  
  protected abstract void setupTemplates();
  
  protected abstract KeyboardListenLinearLayout createKeyboardLayout();
  
  protected abstract void onBackPressedPanel();
  
  protected abstract void showPanelContent();

  // sets the content of the template with the given action id and stores the list again
  static void saveTemplateContent(int actionId, String content)
  {
    // Unlike setTemplateContent, this writes the list back through setTemplates. When no action id
    // matches, the unchanged list is still stored and no template is added.
    List<MessageTemplate> templates = ESchoolApplication.getInstance().getTemplates();
    for (MessageTemplate template : templates)
    {
      if (template.getActionId() == actionId)
      {
        template.setContent(content);
        break;
      }
    }
    ESchoolApplication.getInstance().setTemplates(templates);
  }

  static void refreshTemplates(ChatBottomPanel panel, int position)
  {
    panel.loadTemplates(position);
  }

  static void showPanel(ChatBottomPanel panel, boolean shown)
  {
    panel.setPanelShown(shown);
  }

  // sets the content of the template with the given action id in memory only
  static void setTemplateContent(int actionId, String content)
  {
    // A null cached list or an action id with no match leaves everything unchanged.
    List<MessageTemplate> templates = ESchoolApplication.getInstance().getTemplates();
    if (templates != null)
    {
      for (MessageTemplate template : templates)
      {
        if (template.getActionId() == actionId)
        {
          template.setContent(content);
          return;
        }
      }
    }
  }

  static MessageTemplate getSelectedTemplate(ChatBottomPanel panel)
  {
    // Needs templateAdapter, which only loadTemplates creates when templates are cached.
    return (MessageTemplate)panel.templateAdapter.getItem(panel.selectedIndex);
  }
  
  protected final String getInputText()
  {
    // The text is trimmed, so input of only spaces gives an empty string.
    return this.inputField.getText().toString().trim();
  }
  
  protected final void initViews(LinearLayout templatePanel, EditText inputField)
  {
	  this.templatePanel = templatePanel;
	  this.inputField = inputField;
    this.inputField.addTextChangedListener(new SpannableTextWatcher(this));
    this.templatePanel = ((LinearLayout)findViewById(R.id.bottomPanel));
    this.attachPanel = ((LinearLayout)findViewById(R.id.facePanel));
    this.templateGallery = ((AdGallery)findViewById(R.id.faceGallery));
    this.panelHelper = new FaceManager(this);
    this.galleryAdapter = new ChatBottomPanelGridAdapter(this, this, this.panelHelper.getFaceNames());
    this.templateGallery.setAdapter(this.galleryAdapter);
    this.templateGallery.setOnItemSelectedListener(new SpinnerSelectListener(this));
    this.templateList = ((AdGallery)findViewById(R.id.infoGallery));
    this.templateList.setOnItemClickListener(new TemplateItemClickListener(this));
    this.emojiPanel = ((LinearLayout)findViewById(R.id.infoPanel));
    this.saveButton = ((Button)findViewById(R.id.btn_face));
    this.saveButton.setOnClickListener(new ShowTemplateTabListener(this));
    this.sendButton = ((Button)findViewById(R.id.btn_info));
    // Parent users do not get this button. GONE removes it from the layout, so it takes no space.
    if (ESchoolApplication.getUserType() == UserRole.UserType.patriarch.getCode())
    {
      this.sendButton.setVisibility(View.GONE);
    }
    else
    {
      this.sendButton.setOnClickListener(new HideTemplateTabListener(this));
    }
    this.addButton = ((Button)findViewById(R.id.btnEdit));
    this.addButton.setOnClickListener(new EditTemplateClickListener(this));
    this.galleryIndicator = ((DotIndicator)findViewById(R.id.face_indicator));
    // Indicator dots match the face adapter's item count.
    this.galleryIndicator.setCount(this.galleryAdapter.getCount());
    this.listIndicator = ((DotIndicator)findViewById(R.id.info_indicator));
    // The subclass's layout must be non-null, since the keyboard listener is set on it right away.
    this.keyboardLayout = createKeyboardLayout();
    this.keyboardLayout.setKeyboardListener(new KeyboardStateListener(this));
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
  
  private void loadTemplates(int selection)
  {
    // With cached templates, the adapter and indicator are rebuilt. A selection of -1 keeps the
    // gallery's default position; any other value is selected and marked on the indicator. Without
    // cached templates, a QueryTemplateByUserID for the current user is sent, and
    // TemplateLoadHandler receives the reply together with a MessageDialog.
    if (ESchoolApplication.getInstance().getTemplates() != null) {
      List<MessageTemplate> templateList = ESchoolApplication.getInstance().getTemplates();
      this.templateAdapter = new MessageTemplateAdapter(this, this, templateList);
      this.templateList.setAdapter(this.templateAdapter);
      if (selection != -1) {
        this.templateAdapter.notifyDataSetChanged();
      }
      this.templateList.setOnItemSelectedListener(new ChatBottomPanelItemSelectListener(this));
      this.listIndicator.setCount(this.templateAdapter.getCount());
      if (selection != -1)
      {
        this.templateList.setSelection(selection);
        this.listIndicator.setCurrentIndex(selection);
      }
    }
    else
    {
        MessageDialog messageDialog = new MessageDialog(this);
        TemplateLoadHandler templateLoadHandler = new TemplateLoadHandler(this, messageDialog);
        QueryTemplateByUserID queryTemplateByUserID = new QueryTemplateByUserID();
        queryTemplateByUserID.userId = ESchoolApplication.getCurrentUser().userId;
        new SendRequestTask(templateLoadHandler).execute(new BaseData[] { queryTemplateByUserID });
    }
  }
  
  protected final void togglePanel()
  {
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    // Opening hides the keyboard first if it is up, so the panel and the keyboard are not shown
    // together.
    if (!this.panelVisible) {
      this.panelVisible = true;
      if (this.keyboardVisible)
      {
        imm.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
        this.keyboardVisible = false;
      }
      setPanelShown(true);
    } else {
	  // Closing while the keyboard is up only toggles the keyboard and leaves panelVisible true.
	  // The panel itself is hidden only when no keyboard is showing.
	  if (this.keyboardVisible) {
	      imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	  }
      else {
        setPanelShown(false);
      }
    }
  }
  
  private void setPanelShown(boolean shown)
  {
    // Showing fades the panel in through FadeInTask and lets the subclass fill it. Hiding sets it
    // to GONE at once, without animation.
    if (shown)
    {
      new FadeInTask(this).execute();
      this.panelVisible = true;
      showPanelContent();
    }
    else
    {
      this.panelVisible = false;
      this.templatePanel.setVisibility(View.GONE);
    }
  }
  
  public final void showComposePanel()
  {
    // Swaps the face panel for the template panel and hides the bottom button row. It then loads
    // templates with -1, so no selection is forced.
    this.attachPanel.setVisibility(View.GONE);
    this.emojiPanel.setVisibility(View.VISIBLE);
    ((ViewGroup)findViewById(R.id.bottomButtonPanel)).setVisibility(View.GONE);
    loadTemplates(-1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request 4 with RESULT_OK is handled. The edited template goes to the server, and
    // SaveTemplateHandler gets the position, code, id and content to apply afterwards.
    if (resultCode == RESULT_OK) {
      switch (requestCode)
      {
      case 4:
        // A missing extra becomes -1 and is sent on unchanged.
        int position = data.getIntExtra("KEY_POSITION", -1);
        int actionCode = data.getIntExtra("KEY_ACTION_CODE", -1);
        int actionId = data.getIntExtra("KEY_ACTION_ID", -1);
        String content = data.getStringExtra("KEY_CONTENT");
        this.emojiPanel.setVisibility(View.VISIBLE);
        MessageDialog dialog = new MessageDialog(this);
        SaveTemplateHandler handler = new SaveTemplateHandler(this, dialog, actionCode, actionId, content, position);
        SaveTemplate request = new SaveTemplate();
        MessageTemplate template = new MessageTemplate();
        template.setActionCode(actionCode);
        template.setActionId(actionId);
        template.setContent(content);
        request.template = template;
        request.userId = ESchoolApplication.getCurrentUser().userId;
        // The request carries a new MessageTemplate built from the extras. The cached template
        // list is not changed in this method.
        new SendRequestTask(handler).execute(new BaseData[] { request });
        break;
      default:
        break;
      }
    }
  }
  
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK)
	{
	  // Back first closes a showing template panel, sets panelDismissed and consumes the event.
	  // Otherwise onBackPressedPanel runs and the key still reaches the superclass.
	  if ((this.templatePanel != null) && (this.templatePanel.getVisibility() == View.VISIBLE)) {
	    setPanelShown(false);
	    this.panelDismissed = true;
	    return true;
	  } else {
        onBackPressedPanel();
      }
    }
    return super.onKeyUp(keyCode, event);
  }
  
  public final void hidePanel()
  {
    // Unlike setPanelShown(false), this also clears keyboardVisible and hides the soft keyboard,
    // so both flags are false afterwards.
    this.templatePanel.setVisibility(View.GONE);
    this.panelVisible = false;
    this.keyboardVisible = false;
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
  }
}
