/*
 * Limits input to a fixed-length number and passes the finished code to registered listeners. The
 * length filter caps the text. The watcher fires after each edit that leaves exactly CODE_LENGTH
 * characters.
 */
package com.torrivia.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Input for an SMS verification code: digits only, at most {@link #CODE_LENGTH} of them. When the
 * last digit is entered, every listener added with addInputCompleteListener gets the whole code.
 */
public class VerifyEditText extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    private final List<InputCompleteListener> listeners = new ArrayList<>();

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform edit-text look when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // TYPE_CLASS_NUMBER gives a numeric keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves six characters, so retyping the last digit
                // calls the listeners again. Edits that leave fewer than six call nothing.
                if (s.length() == CODE_LENGTH) {
                    String content = s.toString();
                    // Iterating over a copy lets a listener add listeners during the callback
                    // without a ConcurrentModificationException.
                    for (InputCompleteListener listener : new ArrayList<>(listeners)) {
                        listener.complete(content);
                    }
                }
            }
        });
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        listeners.add(listener);
    }

    /**
     * Told the code once all its digits are in.
     */
    public interface InputCompleteListener {
        void complete(String content);
    }
}
